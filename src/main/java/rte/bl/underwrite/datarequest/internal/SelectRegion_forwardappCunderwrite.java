/*
 * Looks up region_forwardapp rows of the cunderwrite schema by branch with tempPolicyNo, by
 * regionCode with yyyy and bookNo, or by regionCode with yyyy alone. Each method puts its
 * arguments into one ByKey in parameter order and wraps it in a Where. It returns what
 * SelectorOneTable.select gives, with no addKey step.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectRegion_forwardappCunderwrite {

    private final String TABLE = "region_forwardapp";
    private final String SCHEMA = "cunderwrite";
    public SelectRegion_forwardappCunderwrite(){
        
    }

    public XTempList searchBykey1(String branch, String tempPolicyNo) throws Exception{
        ByKey key = new ByKey();
        key.addKey("branch",branch);
        key.addKey("tempPolicyNo",tempPolicyNo);
        // Only this lookup sets a key number, 1; the two regionCode lookups add their fields
        // without one.
        key.setKeyNumber(1);
        Where w = new Where(key);
        XTempList tempList = new SelectorOneTable(TABLE,SCHEMA,w).select();
        return tempList;
    }

    public XTempList selectByRegionCodeYYYYBookNo(String regionCode, String yyyy, String bookNo) throws Exception{
        ByKey key = new ByKey();
        key.addKey("regionCode",regionCode);
        key.addKey("yyyy",yyyy);
        key.addKey("bookNo",bookNo);
        Where w = new Where(key);
        XTempList tempList = new SelectorOneTable(TABLE,SCHEMA,w).select();
        return tempList;
    }

    /**
     * Drops bookNo from the three-field lookup above, keeping regionCode and yyyy in the same
     * order.
     */
    public XTempList selectByRegionCodeYYYY(String regionCode, String yyyy) throws Exception{
        ByKey key = new ByKey();
        key.addKey("regionCode",regionCode);
        key.addKey("yyyy",yyyy);
        Where w = new Where(key);
        XTempList tempList = new SelectorOneTable(TABLE,SCHEMA,w).select();
        return tempList;
    }

}
