/*
 * Queries the refuse table of the cunderwrite schema: all rows, or rows matched on referenceNo,
 * cancelDate, refuseId, firstName, lastName, a cancelDate range, or flag with refuseId. Each
 * method wraps one or two ByKey objects in a Where, runs a SelectorOneTable over TABLE and SCHEMA,
 * and returns the XTempList. Several methods first call addKey on the result with the filtered
 * column. Instances hold only the two constant names, so calls need no order.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectRefuseCunderwrite {

    private final String TABLE = "refuse";
    private final String SCHEMA = "cunderwrite";
    public SelectRefuseCunderwrite(){
        
    }

    /**
     * An empty ByKey, with no field added and no key number set, is the only condition passed.
     */
    public XTempList selectAll() throws Exception{
        ByKey key = new ByKey();
        Where w = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
        XTempList out = sel.select();
        return out;
    }

    public XTempList selectByReferenceNo(String referenceNo) throws Exception{
        ByKey k = new ByKey();
        k.addKey("referenceNo",referenceNo);
        // Key numbers in this class are 1 for referenceNo, 2 for cancelDate, 3 for refuseId, 4 for
        // firstName and 5 for lastName. The cancelDate range reuses 2.
        k.setKeyNumber(1);
        Where wh = new Where(k);
        SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
        XTempList out = sel.select();
        // addKey is called on the result with referenceNo after select returns; the single
        // cancelDate lookup skips this step.
        out.addKey(new String[]{"referenceNo"});
        return out;
    }

    public XTempList selectByCancelDate(String cancelDate) throws Exception{
        ByKey k = new ByKey();
        k.addKey("cancelDate",cancelDate);
        k.setKeyNumber(2);
        Where wh = new Where(k);
        SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
        XTempList out = sel.select();
        return out;
    }

    public XTempList selectByRefuseID(String refuseId) throws Exception{
        ByKey k1 = new ByKey();
        k1.addKey("refuseId",refuseId);
        k1.setKeyNumber(3);
        Where wh = new Where(k1);
        SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
        XTempList out = sel.select();
        out.addKey(new String[]{"refuseId"});
        return out;
    }

    public XTempList selectByFirstName(String firstName) throws Exception{
        ByKey k1 = new ByKey();
        k1.addKey("firstName",firstName);
        k1.setKeyNumber(4);
        Where wh = new Where(k1);
        SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
        XTempList out = sel.select();
        out.addKey(new String[]{"firstName"});
        return out;
    }

    /**
     * Each bound goes into its own ByKey on the same cancelDate field with key number 2, and Where
     * receives them in the order sDate, then lDate.
     */
    public XTempList selectBetweenCancelDate(String sDate,String lDate) throws Exception{
        ByKey k1 = new ByKey();
        k1.addKey("cancelDate",sDate);
        k1.setKeyNumber(2);
        ByKey k2 = new ByKey();
        k2.addKey("cancelDate",lDate);
        k2.setKeyNumber(2);
        Where wh = new Where(k1,k2);
        SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
        XTempList out = sel.select();
        out.addKey(new String[]{"cancelDate"});
        return out;
    }

    public XTempList selectByRefuseID(String flag, String refuseId) throws Exception{
        ByKey wk = new ByKey();
        wk.addKey("flag",flag);
        wk.addKey("refuseId",refuseId);
        // The one ByKey holding both flag and refuseId is passed as both Where arguments, and no
        // key number is set on it.
        Where w = new Where(wk,wk);
        XTempList tempList = new SelectorOneTable(TABLE,SCHEMA,w).select();
        return tempList;
    }

    public XTempList selectByLastName(String lastName) throws Exception{
        ByKey k1 = new ByKey();
        k1.addKey("lastName",lastName);
        k1.setKeyNumber(5);
        Where wh = new Where(k1);
        SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
        XTempList out = sel.select();
        out.addKey(new String[]{"lastName"});
        return out;
    }

}
