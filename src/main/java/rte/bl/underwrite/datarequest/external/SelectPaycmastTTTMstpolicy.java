/*
 * Looks up rows by policyNo in the mstpolicy table named "paycmast" followed by tt, so tt "X"
 * reads "paycmastX". No key number is set, and the list from select is returned unchanged.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPaycmastTTTMstpolicy {
    private final String TABLE = "paycmast";
    private final String SCHEMA = "mstpolicy";

    public SelectPaycmastTTTMstpolicy() {
    }
    
    public XTempList selectByPolicyNo(String tt,String policyNo) throws Exception {
        ByKey key = new ByKey();
        key.addKey("policyNo",policyNo);
        return new SelectorOneTable(TABLE+tt, SCHEMA,
                new Where(key)).select();
    }
}
