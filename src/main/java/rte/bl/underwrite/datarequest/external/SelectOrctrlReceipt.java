/*
 * Reads rows of the orctrl table in the receipt schema by policy, pay period, receipt number, or
 * status and date, and each method returns the XTempList the selector yields. Every method follows
 * the same steps: it fills one or two ByKey objects with field/value pairs, wraps them in a Where,
 * hands that with TABLE and SCHEMA to a new SelectorOneTable, and calls select. The methods share
 * no mutable state, so one instance can serve any number of calls in any order. selectByPolicyNoBT
 * and selectByRpNoPayPeriod pass a pair of keys instead of one, then call addKey on the result
 * with the field they searched on.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectOrctrlReceipt {
    private final String TABLE = "orctrl";
    private final String SCHEMA = "receipt";

    public SelectOrctrlReceipt() {
    }
    
    /**
     * This is the narrowest lookup. All three fields go into a single key with key number 1, the
     * same number selectByPayPeriod and selectByPolicyNo use with fewer fields.
     */
    public XTempList selectByRpNo(String policyNo, String payPeriod, String rpNo) throws Exception {
        // set condition
        ByKey k1 = new ByKey();
        k1.addKey("policyNo", policyNo); // string key
        k1.addKey("payPeriod", payPeriod); // string key
        k1.addKey("rpNo", rpNo); // string key
        k1.setKeyNumber(1); // set key number

        // set where
        Where w = new Where(k1);

        // Selector
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);

        // execute
        XTempList out = sel.select();
        
        return out;
    }
    
    public XTempList selectByPayPeriod(String policyNo, String payPeriod) throws Exception {
        // set condition
        ByKey k1 = new ByKey();
        k1.addKey("policyNo", policyNo); // string key
        k1.addKey("payPeriod", payPeriod); // string key
        k1.setKeyNumber(1); // set key number

        // set where
        Where w = new Where(k1);

        // Selector
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);

        // execute
        XTempList out = sel.select();
        
        return out;
    }
    
    public XTempList selectByPolicyNo(String policyNo) throws Exception {
        // set condition
        ByKey k1 = new ByKey();
        k1.addKey("policyNo", policyNo); // string key
        k1.setKeyNumber(1); // set key number

        // set where
        Where w = new Where(k1);

        // Selector
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);

        // execute
        XTempList out = sel.select();
        
        return out;
    }
    
    /**
     * Builds two keys that differ only in policyNo, startPolicy in the first and endPolicy in the
     * second, and passes them to Where in that order. Neither key gets a key number.
     */
    public XTempList selectByPolicyNoBT(String startPolicy, String endPolicy) throws Exception {
        // set condition
        ByKey k1 = new ByKey();
        k1.addKey("policyNo", startPolicy); // string key
        ByKey k2 = new ByKey();
        k2.addKey("policyNo", endPolicy); // string key

        // set where
        Where w = new Where(k1,k2);

        // Selector
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);

        // execute
        XTempList out = sel.select();
        out.addKey(new String[]{"policyNo"});
        
        return out;
    }
    
    /**
     * Searches on rpNo alone under key number 0, while the three-argument overload uses key number
     * 1.
     */
    public XTempList selectByRpNo(String rpNo) throws Exception {
        // set condition
        ByKey k0 = new ByKey();
        k0.addKey("rpNo", rpNo); // string key
        k0.setKeyNumber(0); // set key number

        // set where
        Where w = new Where(k0);

        // Selector
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);

        // execute
        XTempList out = sel.select();
        
        return out;
    }
    
    /**
     * currentStatus and sysDate go into one key with key number 4, and the result is returned with
     * no addKey call.
     */
    public XTempList selectBySysDate(String currentStatus,String sysDate) throws Exception {
        ByKey k = new ByKey();
        k.addKey("currentStatus", currentStatus);
        k.addKey("sysDate", sysDate);
        k.setKeyNumber(4);
        return new SelectorOneTable(TABLE, SCHEMA,
                new Where(k)).select();
    }
    
    public XTempList selectByRpNoPayPeriod(String rpNo) throws Exception {
        // set condition
        ByKey k1 = new ByKey();
       k1.addKey("rpNo", rpNo+ (char)0); // string key
        
        ByKey k2 = new ByKey();
        k2.addKey("rpNo", rpNo+ (char)0xFFFF); // string key
        
        // set where
        Where w = new Where(k1,k2);

        // Selector
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);

        // execute
        XTempList out = sel.select();
        out.addKey(new String[]{"rpNo"});
        
        return out;
    }
}
