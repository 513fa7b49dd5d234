/*
 * Returns concludeforservice rows of the cunderwrite schema for a policyNo and consultDate pair.
 * Both values are added as conditions on one ByKey, which Where wraps for SelectorOneTable.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectConcludeforserviceCunderwrite {

    private final String TABLE = "concludeforservice";
    private final String SCHEMA = "cunderwrite";

    public SelectConcludeforserviceCunderwrite() {
    }

    public XTempList selectByConsultDate(String policyNo,String consultDate) throws Exception {
        ByKey key = new ByKey();
        key.addKey("policyNo", policyNo);
        key.addKey("consultDate", consultDate);
        Where w = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
        XTempList out = sel.select();
        // The two condition columns are registered as the result's key in the order they were
        // added.
        out.addKey(new String[]{"policyNo", "consultDate"});
        return out;
    }
}
