/*
 * Reads the payer table of the mstperson schema by payer last name or by policy number. Each
 * method builds one ByKey, wraps it in a Where, and returns the XTempList from
 * SelectorOneTable.select without further changes.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPayerMstperson {
    private final String TABLE = "payer";
    private final String SCHEMA = "mstperson";

    public SelectPayerMstperson() {
    }
    
    /**
     * payerLastName is searched under key number 3, while selectByPolicyNo sets no key number, so
     * ByKey keeps whatever number it starts with.
     */
    public XTempList selectByPayerLastName(String payerLastName) throws Exception {
        // set condition
        ByKey key = new ByKey();
        key.addKey("payerLastName",payerLastName); // string key
        key.setKeyNumber(3); // set key number
        // set where
        Where where = new Where(key);
        // Selector
        SelectorOneTable table = new SelectorOneTable(
            TABLE,
            SCHEMA,
            where);
        
        return table.select();
    }
    
    public XTempList selectByPolicyNo(String policyNo) throws Exception {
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
        
        return table.select();
    }
    
}
