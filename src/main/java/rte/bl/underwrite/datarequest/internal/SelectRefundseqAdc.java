/*
 * Fetches refundseq rows of the adc schema that match a refundID, passing a single-field ByKey
 * through Where to SelectorOneTable.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectRefundseqAdc {

    private final String TABLE = "refundseq";
    private final String SCHEMA = "adc";
    public SelectRefundseqAdc(){
        
    }

    public XTempList selectByRefundID(String refundID) throws Exception{
        // The two-argument ByKey constructor supplies the field directly, and no key number is
        // set.
        Where where = new Where(new ByKey("refundID",refundID));
        SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,where);
        XTempList tempList = s.select();
        return tempList;
    }

}
