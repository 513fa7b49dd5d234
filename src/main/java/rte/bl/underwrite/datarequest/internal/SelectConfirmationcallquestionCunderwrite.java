/*
 * Returns confirmationcallquestion rows in the cunderwrite schema for one policyNo, through a
 * one-column ByKey wrapped in Where and run by SelectorOneTable.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectConfirmationcallquestionCunderwrite {
    //confirmationcallquestion

    private final String TABLE = "confirmationcallquestion";
    private final String SCHEMA = "cunderwrite";

    public SelectConfirmationcallquestionCunderwrite() {
    }
    public XTempList selectByPolicyNo(String policyNo) throws Exception {
        ByKey k1 = new ByKey();
        k1.addKey("policyNo",policyNo);
        Where wh = new Where(k1);
        SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
        XTempList out = s.select();
        // The result's key is wider than the search: policyNo, questionMain and questionSub,
        // although only policyNo is filtered on.
        out.addKey(new String[]{"policyNo","questionMain","questionSub"});
        return out;
    }
}
