/*
 * Reads replacerider rows of the cunderwrite schema for a replaceDate range given as startDate and
 * endDate.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectReplaceriderCunderwrite {

    private final String TABLE = "replacerider";
    private final String SCHEMA = "cunderwrite";
    public SelectReplaceriderCunderwrite(){
        
    }

    public XTempList selectBetweenReplaceDate(String startDate, String endDate) throws Exception{
        ByKey k1 = new ByKey();
        k1.addKey("replaceDate",startDate);
        k1.setKeyNumber(1);
        ByKey k2 = new ByKey();
        k2.addKey("replaceDate",endDate);
        k2.setKeyNumber(1);
        // Each bound has its own ByKey on replaceDate with key number 1, and Where receives start
        // first and end second, the same two-key form as the refuse cancelDate range.
        Where w = new Where(k1,k2);
        SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
        XTempList out = sel.select();
        out.addKey(new String[]{"replaceDate"});
        return out;
    }

}
