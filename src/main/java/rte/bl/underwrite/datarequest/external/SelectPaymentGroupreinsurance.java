/*
 * Reads the payment table of the groupreinsurance schema by month value, by a card transaction, by
 * a person on a policy, or by that person with a pair of effDate values. Each method fills ByKey
 * objects, wraps them in a Where, and returns what a new SelectorOneTable yields from select, with
 * no addKey call. Only the two person-based methods set a key number, and both set 1.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPaymentGroupreinsurance {
    private final String TABLE = "payment";
    private final String SCHEMA = "groupreinsurance";

    public SelectPaymentGroupreinsurance() {
    }
    
    public XTempList selectByYyyymm(String yyyymm) throws Exception {
        // set condition
        ByKey key = new ByKey();
        key.addKey("yyyymm", yyyymm); // string key
        
        // set where
        Where where = new Where(key);
        // Selector
        SelectorOneTable table = new SelectorOneTable(
            TABLE,
            SCHEMA,
            where);
        
        return table.select();
    }
    
    /**
     * yyyymm, transactionID and cardCode share one key with no key number, as in selectByYyyymm,
     * which searches on the first of these fields alone.
     */
    public XTempList selectByCardCode(String yyyymm,String transactionID,String cardCode) throws Exception {
        // set condition
        ByKey key = new ByKey();
        key.addKey("yyyymm", yyyymm); // string key
        key.addKey("transactionID", transactionID); // string key
        key.addKey("cardCode",cardCode); // string key

        // set where
        Where where = new Where(key);
        // Selector
        SelectorOneTable table = new SelectorOneTable(
            TABLE,
            SCHEMA,
            where);
        
        return table.select();
    }
    
    /**
     * polno, personid and personType form a key with key number 1, the same number the effDate
     * pair below uses.
     */
    public XTempList selectByPersonType(String polno,String personid,String personType) throws Exception {
        ByKey key = new ByKey();
        key.addKey("polno",polno); // string key
        key.addKey("personid", personid); // string key
        key.addKey("personType",personType); // string key

        key.setKeyNumber(1);
        // set where
        Where where = new Where(key);
        // Selector
        SelectorOneTable table = new SelectorOneTable(
            TABLE,
            SCHEMA,
            where);
        
        return table.select();
    }
    
    /**
     * Both keys repeat the same polno, personid and personType and differ only in effDate,
     * startEffDate in the first and endEffDate in the second. Both use key number 1 and go to
     * Where in that order.
     */
    public XTempList selectBetweenEffDate(String polno,String personid,String personType,String startEffDate,String endEffDate) throws Exception {
        ByKey key = new ByKey();
        key.addKey("polno",polno); // string key
        key.addKey("personid", personid); // string key
        key.addKey("personType",personType); // string key
        key.addKey("effDate",startEffDate); // string key
        key.setKeyNumber(1);
        
        ByKey key1 = new ByKey();
        key1.addKey("polno",polno); // string key
        key1.addKey("personid", personid); // string key
        key1.addKey("personType",personType); // string key
        key1.addKey("effDate",endEffDate); // string key
        key1.setKeyNumber(1);
        
        // set where
        Where where = new Where(key,key1);
        
        // Selector
        SelectorOneTable table = new SelectorOneTable(
            TABLE,
            SCHEMA,
            where);
        
        return table.select();
    }
    
    
}
