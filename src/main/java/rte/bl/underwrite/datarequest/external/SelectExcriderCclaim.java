/*
 * Reads the cclaim excrider table for one policyNo. It then indexes the result on policyNo,
 * dependentType, dependentSequence, renewalDate, riderType and exceptType.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
* Select data from Table excrider
*/

public class SelectExcriderCclaim {
private final String TABLE = "excrider";
private final String SCHEMA = "cclaim";

public XTempList selectBypolicyNo (String policyNo) 
    throws Exception {
    
    ByKey key01 = new ByKey();
    key01.addKey("policyNo",policyNo);
    Where wh01  = new Where(key01);
    
    SelectorOneTable sel01 =
        new SelectorOneTable(TABLE,SCHEMA,wh01);
    XTempList out01 = sel01.select();
    
    
    // Only policyNo is searched; the other five index fields separate rows that share it.
    String[] argPolno = {"policyNo","dependentType","dependentSequence","renewalDate",
    					 "riderType","exceptType"};
    out01.addKey(argPolno);
    return out01;
}

}
