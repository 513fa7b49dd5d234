/*
 * Returns the decisionType of the lastdecision record whose key is the two parameters joined
 * together, or "" when there is no such record.
 */
package rte.bl.underwrite.preunderwrite;

import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

public class GetLastDecision extends Mrte {
    public boolean paramOK(Object param) {
        if (!CheckParam.checkStringArray(param, 2))
            return false;
        return true;
    }

    public Object result(Object param) throws Exception {
        String params[] = (String[]) param;
        Mrecord lastDecisionFile = Masic.opens("lastdecision@cunderwrite");
        String decisionType = "";
        if (lastDecisionFile.equal(params[0] + params[1])) {
            decisionType = lastDecisionFile.get("decisionType");
        }
        lastDecisionFile.close();
        return decisionType;
    }
}
