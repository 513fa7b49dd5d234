/*
 * Queries the ordmast table in the mstpolicy schema, either unfiltered or by policy number, a pair
 * of policy numbers, sales ID, branch or name ID. Each method builds a ByKey, wraps it in a Where,
 * and calls select on a fresh SelectorOneTable for TABLE and SCHEMA, returning the XTempList it
 * yields. The two policy number methods also call addKey on the result with "policyNo" before
 * returning it; the other methods return the selector's list as it is.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectOrdmastMstpolicy {
    private final String TABLE = "ordmast";
    private final String SCHEMA = "mstpolicy";

    public SelectOrdmastMstpolicy() {
    }
    
    /**
     * The ByKey is left empty, with no field and no key number, so the Where carries no field
     * values at all.
     */
    public XTempList selectAll()
        throws Exception {
        // set condition
        ByKey key = new ByKey();
        // set where
        Where where = new Where(key);
        // Selector
        SelectorOneTable table = new SelectorOneTable(
            TABLE,
            SCHEMA,
            where);
        XTempList xtempTable = table.select();
        
        return xtempTable;
    }

    public XTempList selectByPolicyNo(String policyNo)
        throws Exception {
        // set condition
        ByKey key = new ByKey();
        key.addKey("policyNo",policyNo); // string key
        // set where
        Where where = new Where(key);
        // Selector
        SelectorOneTable table = new SelectorOneTable(
            TABLE,
            SCHEMA,
            where);
        
        XTempList xtempTable = table.select();
        xtempTable.addKey(new String[]{"policyNo"});
        
        return xtempTable;
    }
    
    /**
     * startPolicyNo and endPolicyNo go into separate keys, which are passed to Where in that
     * order, and neither key gets a key number.
     */
    public XTempList selectBetweenPolicyNo(String startPolicyNo, String endPolicyNo)
        throws Exception {
        // set condition
        ByKey key = new ByKey();
        key.addKey("policyNo", startPolicyNo);
        ByKey key1 = new ByKey();
        key1.addKey("policyNo",endPolicyNo);
        // set where
        Where where = new Where(key,key1);
        // Selector
        SelectorOneTable table = new SelectorOneTable(
            TABLE,
            SCHEMA,
            where);
        
        XTempList xtempTable = table.select();
        xtempTable.addKey(new String[]{"policyNo"});
        
        return xtempTable;
    }
    
    /**
     * The field name passed on is "salesID" with key number 3, while the parameter is spelled
     * salesId; only the field name string reaches the key.
     */
    public XTempList selectBySaleID(String salesId)
        throws Exception {
        // set condition
        ByKey key = new ByKey();
        key.addKey("salesID",salesId); // string key
        key.setKeyNumber(3); // set key number
        // set where
        Where where = new Where(key);
        // Selector
        SelectorOneTable table = new SelectorOneTable(
            TABLE,
            SCHEMA,
            where);
        XTempList xtempTable = table.select();
        
        return xtempTable;
    }
    
    /**
     * branch is searched under key number 2 and nameID below under key number 1, and neither
     * result gets an addKey call.
     */
    public XTempList selectByBranch(String branch)
        throws Exception {
        // set condition
        ByKey key = new ByKey();
        key.addKey("branch",branch); // string key
        key.setKeyNumber(2);
        
        // Selector
        SelectorOneTable table = new SelectorOneTable(
            TABLE,
            SCHEMA,
            new Where(key));
        return table.select();
    }
    
    public XTempList selectByNameID(String nameId)
        throws Exception {
        // set condition
        ByKey key = new ByKey();
        key.addKey("nameID",nameId); // string key
        key.setKeyNumber(1);
        
        // Selector
        SelectorOneTable table = new SelectorOneTable(
            TABLE,
            SCHEMA,
            new Where(key));
        return table.select();
    }
}
