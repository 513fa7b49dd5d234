/*
 * Reads region_invalidapp rows of the cunderwrite schema for one tempPolicyNo, with no key number
 * set on the ByKey.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectRegion_invalidappCunderwrite {

    private final String TABLE = "region_invalidapp";
    private final String SCHEMA = "cunderwrite";
    public SelectRegion_invalidappCunderwrite(){
        
    }

    public XTempList selectByTempPolicyNo(String tempPolicyNo) throws Exception{
        ByKey key = new ByKey();
        key.addKey("tempPolicyNo",tempPolicyNo);
        XTempList out= new SelectorOneTable(TABLE,SCHEMA,new Where(key)).select();
        // After select, addKey is given tempPolicyNo and seqNo, two names, though the query
        // filtered on only one.
        out.addKey(new String[]{"tempPolicyNo","seqNo"});
        return out;
    }

}
