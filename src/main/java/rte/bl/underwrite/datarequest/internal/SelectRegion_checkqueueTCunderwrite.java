/*
 * Reads rows for one regionCode from a cunderwrite table whose name is region_checkqueue extended
 * by policyType, then adds yymm and applicationNo via addKey.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectRegion_checkqueueTCunderwrite {

    private final String TABLE = "region_checkqueue";
    private final String SCHEMA = "cunderwrite";
    public SelectRegion_checkqueueTCunderwrite(){
        
    }

    public XTempList selectByPolicyTypeRegionCode(String policyType, String regionCode) throws Exception{
        ByKey key = new ByKey();
        key.addKey("regionCode",regionCode);
        // The name is built by plain string concatenation: policyType "A" gives
        // "region_checkqueueA", and a null policyType gives "region_checkqueuenull".
        SelectorOneTable sel = new SelectorOneTable(TABLE+policyType,SCHEMA,new Where(key));
        XTempList out=sel.select();
        out.addKey(new String[]{"yymm","applicationNo"});
        return out;
    }

}
