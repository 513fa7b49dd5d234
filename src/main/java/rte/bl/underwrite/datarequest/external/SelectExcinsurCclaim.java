/*
 * Reads the cclaim excinsur table for one policyNo, then indexes the result on four fields
 * starting with policyNo.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
* Select data from Table excinsur
*/

public class SelectExcinsurCclaim {
private final String TABLE = "excinsur";
private final String SCHEMA = "cclaim";

public XTempList selectBypolicyNo (String policyNo) 
    throws Exception {
    
    ByKey key01 = new ByKey();
    key01.addKey("policyNo",policyNo);
    Where wh01  = new Where(key01);
    
    SelectorOneTable sel01 =
        new SelectorOneTable(TABLE,SCHEMA,wh01);
    XTempList out01 = sel01.select();
    
    
    // The search matches only policyNo; dependentType, dependentSequence and renewalDate separate
    // the rows that share it.
    String[] argPolno = {"policyNo","dependentType","dependentSequence","renewalDate"};
    out01.addKey(argPolno);
    return out01;
}

}
