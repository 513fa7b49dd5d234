/*
 * Fetches refundSource rows of the adc schema by refundID, using the same ByKey, Where and
 * SelectorOneTable chain as the refundseq lookup, with no key number set.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectRefundsourceAdc {

    /**
     * The table name has a capital S, unlike the other table names in this package.
     */
    private final String TABLE = "refundSource";
    private final String SCHEMA = "adc";
    public SelectRefundsourceAdc(){
        
    }

    public XTempList selectByRefundID(String refundID) throws Exception{
        Where where = new Where(new ByKey("refundID",refundID));
        SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,where);
        XTempList tempList = s.select();
        return tempList;
    }

}
