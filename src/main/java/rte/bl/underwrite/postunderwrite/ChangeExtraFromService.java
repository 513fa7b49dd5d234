/*
 * Lists extra-premium details for concluded job-16 records. It walks every postconclude row and,
 * for job number "16", reads the matching postconcludeaddprem rows, printing the policy number and
 * EM fields of each row whose status starts with 'Y'. Nothing is written back.
 */
package rte.bl.underwrite.postunderwrite;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class ChangeExtraFromService extends Mrte {

	public boolean paramOK(Object o) {
		return o instanceof String;
	}
	
	/**
	 * Runs one pass with an empty string, which paramOK accepts.
	 */
	public static void main(String[] args) {
		try {
			new ChangeExtraFromService().result("");
		}
		catch (Exception e) {System.out.println("e = "+e.getMessage());}

	}
	
	public Object result(Object o) throws Exception {
		boolean success = true;
		
		Mrecord addPrem = CFile.opens("postconcludeaddprem@cunderwrite");
		Mrecord conclude = CFile.opens("postconclude@cunderwrite");
		
		String input = (String)o;
		
		for (boolean first = conclude.first(); first; first = conclude.next()) {

			if (conclude.get("jobNo").compareTo("16")== 0) {
				
				// addPrem is positioned by policy number, conclude date and conclude type joined
				// as one key, and the loop runs only while all three fields still match the
				// conclude row.
				for (boolean great = addPrem.great(conclude.get("policyNo")+conclude.get("concludeDate")+conclude.get("concludeType")); great && conclude.get("policyNo").compareTo(addPrem.get("policyNo")) == 0 && conclude.get("concludeDate").compareTo(addPrem.get("concludeDate")) == 0 && conclude.get("concludeType").compareTo(addPrem.get("concludeType")) == 0; great = addPrem.next()) {
					
					if (addPrem.get("addStatus").charAt(0) == 'Y') {
						System.out.println(addPrem.get("policyNo")+" EM = "+addPrem.get("em")+" "+addPrem.get("ep_p")+" "+addPrem.get("ep_u"));
					}
				}
				
			}
			
		}
		conclude.close();
		return new Boolean(success);
	}
	
}
