/*
 * Reads replacedetail rows of the cunderwrite schema for one policyNo, with no key number set on
 * the ByKey.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectReplacedetailCunderwrite {

    private final String TABLE = "replacedetail";
    private final String SCHEMA = "cunderwrite";
    public SelectReplacedetailCunderwrite(){
        
    }

    public XTempList selectByPolicyNo(String policyNo) throws Exception{
        ByKey key = new ByKey();
        key.addKey("policyNo",policyNo);
        Where w = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
        XTempList out = sel.select();
        // addKey is then called on the result with the same policyNo column used as the filter.
        out.addKey(new String[]{"policyNo"});
        return out;
    }

}
