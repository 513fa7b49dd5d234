package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Condition;
import rte.bl.dataaccess.search.ConditionBetween;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Selectors on the yearly orctrl tables in the receipt schema. The table name is "orctrl" plus
 * yyyy, so "2020" gives orctrl2020.
 */
public class SelectOrctrlYYYYReceipt {
    private final String TABLE = "orctrl";
    private final String SCHEMA = "receipt";

    public SelectOrctrlYYYYReceipt() {
    }
    
    public XTempList selectByPolicyNo(String yyyy,String policyNo) throws Exception {
        // set condition
        ByKey k1 = new ByKey();
        k1.addKey("policyNo", policyNo); // string key
        k1.setKeyNumber(1); // set key number

        // set where
        Where w = new Where(k1);

        // return one table
        return new SelectorOneTable(TABLE+yyyy, SCHEMA, w).select();
    }
    
    public XTempList selectByRpNo(String yyyy,String rpNo) throws Exception {
        // set condition
        ByKey k0 = new ByKey();
        k0.addKey("rpNo", rpNo); // string key
        k0.setKeyNumber(0); // set key number

        // set where
        Where w = new Where(k0);

        // Selector
        SelectorOneTable sel = new SelectorOneTable(TABLE+yyyy, SCHEMA, w);

        // execute
        XTempList out = sel.select();
        
        return out;
    }
    
    public XTempList selectStartWithRiderRpNo(String yyyy,String rpNo) throws Exception {
        // set condition
        ByKey k1 = new ByKey();
        k1.addKey("rpNo", rpNo); // string key
        
        ByKey k2 = new ByKey();
        // Upper bound of the prefix range. Key comparison is by char, so no longer key sharing
        // this prefix sorts above rpNo plus 0xFFFF, except one whose next char is 0xFFFF itself.
        k2.addKey("rpNo", rpNo+(char)0xFFFF); // string key
        
        // set where
        Where w = new Where(k1,k2);

        // Selector
        SelectorOneTable sel = new SelectorOneTable(TABLE+yyyy, SCHEMA, w);

        // execute
        XTempList out = sel.select();
        out.addKey(new String[]{"rpNo"});
        return out;
    }
    
    /**
     * Both bounds set key number 1 so the range runs over the same index.
     */
    public XTempList selectBetweenPolicyNo(String yyyy, String sPolicyNo,String ePolicyNo) throws Exception {
        // set condition
        ByKey k1 = new ByKey();
        k1.addKey("policyNo", sPolicyNo); // string key
        k1.setKeyNumber(1); // set key number
        
        ByKey k2 = new ByKey();
        k2.addKey("policyNo", ePolicyNo); // string key
        k2.setKeyNumber(1); // set key number

        // set where
        Where w = new Where(k1,k2);

        // return one table
        return new SelectorOneTable(TABLE+yyyy, SCHEMA, w).select();
    }
    
    /**
     * policyNo picks the rows through key 1, and the Condition array then limits payDate to
     * sPayDate through ePayDate.
     */
    public XTempList selectByPolicyNoAndBetweenPayDate(String yyyy, String policyNo,String sPayDate,String ePayDate)
            throws Exception {
        // set condition
        ByKey k1 = new ByKey();
        k1.addKey("policyNo", policyNo); // string key
        k1.setKeyNumber(1); // set key number
        
        // The array holds the field name first and then the low and high values.
        Condition[] c = {new ConditionBetween(new String[]{"payDate",sPayDate,ePayDate})};  
        
        // set where
        Where w = new Where(k1);

        // return one table
        return new SelectorOneTable(TABLE+yyyy, SCHEMA, w, c).select();
    }
}
