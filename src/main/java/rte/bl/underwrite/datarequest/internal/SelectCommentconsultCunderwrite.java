/*
 * Fetches commentconsult rows of the cunderwrite schema for one policyNo and consultNo pair and
 * returns the list from select().
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectCommentconsultCunderwrite {
    //commentconsult

    private final String TABLE = "commentconsult";
    private final String SCHEMA = "cunderwrite";

    public SelectCommentconsultCunderwrite() {
    }

    public XTempList selectByConsultNo(String policyNo, String consultNo) throws Exception {
        ByKey key = new ByKey();
        key.addKey("policyNo", policyNo);
        key.addKey("consultNo", consultNo);
        Where w = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
        XTempList out = sel.select();
        // The key columns registered on the result are the two used as conditions, in the same
        // order.
        out.addKey(new String[]{"policyNo", "consultNo"});
        return out;
    }
}
