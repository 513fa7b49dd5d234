/*
 * Fetches the question rows of the adc schema that share one set number.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectQuestionAdc {
     private final String TABLE = "question";
     private final String SCHEMA ="adc";
    public SelectQuestionAdc() {
    }
    /**
     * Only setNo is added to the key, and the rows with that set number come back together in one
     * XTempList.
     */
    public XTempList selectBySetNo(String setNo) throws Exception{
        ByKey k = new ByKey();
        k.addKey("setNo",setNo);
        return new SelectorOneTable(TABLE, SCHEMA, new Where(k)).select();
    }
}
