/*
 * Sends every policy to PolicyToClientX, with no DM routing, renewing on term 4 and building a new
 * case otherwise, and returns the client's value. The "det" lines print progress markers that show
 * which step was reached.
 */
package rte.bl.underwrite.laser;

import rte.CheckParam;
import rte.Mrte;

public class TskDetailPolicyX extends Mrte {
    public boolean paramOK(Object obj) {
        return CheckParam.checkObjectArray(obj, 0);
    }

    public Object result(Object obj) throws Exception {
    	System.out.println("det 1");
        Object[] objects = (Object[]) obj;
        int xTerm = ((Integer) objects[0]).intValue();
        String[] stop = (String[]) objects[1]; // branchNo,applicationNo,policyNo
        System.out.println("det 2");
        // The client is built before the array fields are read, so it exists even if a later step
        // fails.
        PolicyToClientX x = new PolicyToClientX();
        System.out.println("det 3");
        String xBranch = stop[0];
        String applicationNo = stop[1];
        String policyNo = stop[2];
        System.out.println("det 4");
        if (xTerm == 4) {
        	System.out.println("det 5");
                x.insertRenew(policyNo);
        } else {
        	System.out.println("det 6");
                x.insertNewCase(xBranch, applicationNo, policyNo);
            System.out.println("det 7");
        }
        return x.value;
    }
}
