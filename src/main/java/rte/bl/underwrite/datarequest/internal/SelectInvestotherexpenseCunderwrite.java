/*
 * Reads investotherexpense rows in cunderwrite, either for one order number or for an order-number
 * pair given as start and end. Only the single-order lookup registers key columns on its result.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

//-- table list ---------------------------------------
// investotherexpense : RT
// -----------------------------------------------------
public class SelectInvestotherexpenseCunderwrite {
    private final String TABLE = "investotherexpense";
    private final String SCHEMA = "cunderwrite";
 
   public XTempList selectByOrderNo(String orderNo) throws Exception {
        ByKey k1 = new ByKey();
        k1.addKey("orderNo",orderNo);
        Where wh = new Where(k1);
        SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
        XTempList out = s.select();
        // orderNo and visitDate are registered in that order on the single-order result.
        out.addKey(new String[]{"orderNo","visitDate"});
        return out;
    }
 
    public XTempList selectBetweenOrderNo(String orderNoStart
                                        , String orderNoEnd) throws Exception {
         
        // k1 holds orderNoStart and k2 holds orderNoEnd, each under the orderNo column; unlike the
        // single lookup, this result gets no addKey call.
        ByKey k1 = new ByKey();
        k1.addKey("orderNo",orderNoStart);
        ByKey k2 = new ByKey();
        k2.addKey("orderNo",orderNoEnd);
        Where wh = new Where(k1,k2);
        SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
        XTempList out = s.select();
        return out;

    }

}
