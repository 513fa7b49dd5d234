/*
 * Fetches the receiveprize rows of the cimb schema that match a temporary policy number.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectReceiveprizeCimb {
       private final String TABLE = "receiveprize";
       private final String SCHEMA = "cimb";
    public SelectReceiveprizeCimb() {
    }
    /**
     * Only tempPolicyNo is added and no key number is set, so the lookup uses the ByKey exactly as
     * it was first built.
     */
    public XTempList selectByTempPolicyNo(String tempPolicyNo) throws Exception{
         ByKey key = new ByKey();
         key.addKey("tempPolicyNo",tempPolicyNo);
         return new SelectorOneTable(TABLE, SCHEMA, new Where(key)).select();
    }
}
