/*
 * Routes one policy to PolicyToClient08, renewing on term 4 and building a new case otherwise, and
 * returns its value. An application number starting with "DM" returns null without any client
 * call.
 */
package rte.bl.underwrite.laser;

import rte.CheckParam;
import rte.Mrte;

public class TskDetailPolicy08 extends Mrte {
    public boolean paramOK(Object obj) {
        return CheckParam.checkObjectArray(obj, 0);
    }

    public Object result(Object obj) throws Exception {
        Object[] objects = (Object[]) obj;
        int xTerm = ((Integer) objects[0]).intValue();
        String[] stop = (String[]) objects[1]; // branchNo,applicationNo,policyNo
        String xBranch = stop[0];
        String applicationNo = stop[1];
        String policyNo = stop[2];
        if (applicationNo.startsWith("DM")) {
        	// Callers receive null for DM applications and must handle it.
        	return null;
        }else{
                PolicyToClient08 client = new PolicyToClient08();
                if (xTerm == 4) {
                        client.insertRenew(policyNo);
                } else {
                        client.insertNewCase(xBranch, applicationNo, policyNo);
                }
                return client.value;
        }
    }
}
