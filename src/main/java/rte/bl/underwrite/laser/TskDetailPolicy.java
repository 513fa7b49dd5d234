/*
 * Routes one policy to a client-data builder and returns that builder's value. Application numbers
 * starting with "DM" go to DMPolicyToClient, where term 20 or 24 means renewal and any other term
 * means a new case with the "DM" prefix removed. Other application numbers go to PolicyToClient:
 * term 4 means renewal, branch "8888" goes to insertOIC53, and anything else is a new case. main
 * runs one sample call.
 */
package rte.bl.underwrite.laser;

import rte.CheckParam;
import rte.Mrte;

public class TskDetailPolicy extends Mrte {
    public boolean paramOK(Object obj) {
        return CheckParam.checkObjectArray(obj, 0);
    }

    public static void main(String[] args) {
        try {
            new TskDetailPolicy().result(new Object[] {new Integer(2), new String[]{"5405","DMP00223","91022226"} });
        } catch(Exception ex) {
            System.out.println("Exception : " + ex.getMessage());
        }
    } 

    public Object result(Object obj) throws Exception {
        Object[] objects = (Object[]) obj;
        int xTerm = ((Integer) objects[0]).intValue();
        // The array holds branch, application number and policy number, in that order.
        String[] stop = (String[]) objects[1]; 
        String xBranch = stop[0];
        String applicationNo = stop[1];
        String policyNo = stop[2];

        System.out.println("appno:"+applicationNo+" "+xTerm);
        if (applicationNo.startsWith("DM")) 
        {
        	System.out.println("-1--before call DMPolicyToClient");
        	DMPolicyToClient client = new DMPolicyToClient();

			System.out.println("-1--after call DMPolicyToClient--xType:"+xTerm+"  DM_RENEW:"+20);
			if	(xTerm == 20 || xTerm == 24)
			{
				System.out.println("dmrenew");
				client.insertRenew(policyNo);
			} else {
				System.out.println("dmnewcase");
				// substring(2) drops the two-letter prefix, e.g. "DMP00223" becomes "P00223".
				client.insertNewCase(xBranch, applicationNo.substring(2), policyNo);
			}
			return client.value;
        } 
        else 
        {
		PolicyToClient client = new PolicyToClient();
	        // The term is checked before the branch, so a term-4 request on branch "8888" is
	        // handled as a renewal.
	        if (xTerm == 4) {
	                client.insertRenew(policyNo);
	        } else if (xBranch.compareTo("8888")==0) {		//oic53 project
	        		client.insertOIC53(policyNo);	                                
	        } else {
	                client.insertNewCase(xBranch, applicationNo, policyNo);
	        }
	        return client.value;
        }
    }
}
