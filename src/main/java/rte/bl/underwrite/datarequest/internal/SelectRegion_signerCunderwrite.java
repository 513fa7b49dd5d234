/*
 * Reads region_signer rows of the cunderwrite schema for one regionCode. A single-field ByKey
 * without a key number goes into a Where, and the SelectorOneTable result is returned with no
 * addKey call.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectRegion_signerCunderwrite {

    private final String TABLE = "region_signer";
    private final String SCHEMA = "cunderwrite";
    public SelectRegion_signerCunderwrite(){
        
    }

    public XTempList searchByRegionCode(String regionCode) throws Exception{
        ByKey key = new ByKey();
        key.addKey("regionCode",regionCode);
        Where w = new Where(key);
        XTempList tempList = new SelectorOneTable(TABLE,SCHEMA,w).select();
        return tempList;
    }

}
