/*
 * Lists the open replacement requests of one port branch for either PA or life policies. Each
 * entry is an array of sequence number, policy number and the insured's full name. Rows are read
 * on index 3, starting from the branch followed by N.
 */
package rte.bl.underwrite.hdcard;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.UNW;

public class GetReplaceList extends Mrte {
	public boolean paramOK(Object o) {
		return CheckParam.checkStringArray(o, 2);
	}
	public Object result(Object o) throws Exception {
		String[] param = (String[])o;
		String branch = param[0];
		char planType = param[1].charAt(0);
		return getReplaceList(branch, planType);
	}
	
	// planType == 'P' list of PA
	// planType == 'L' list of Life
	public Vector getReplaceList(String branch, char planType) throws Exception {
		Vector list = new Vector();
		Mrecord person = CFile.opens("mstperson","name");
		Mrecord master = CFile.opens("mstpolicy","ordmast");
		Mrecord universal = CFile.opens("universal","universallife");
		Mrecord replace = CFile.opens("cunderwrite","hdcard_replace");
		replace.start(3);
        // Starting at branch plus N relies on index 3 ordering rows by portBranch and then status;
        // the loop ends at the first row whose branch differs or whose status is not N.
        boolean loop = replace.equalGreat(branch+"N");
		while(loop && replace.get("portBranch").compareTo(branch) == 0 && replace.get("status").compareTo("N") == 0) {
			String policyNo = replace.get("policyNo");
			// Both sides are booleans: for P only policies starting with 8 pass, and for any other
			// planType only those not starting with 8 pass, so L and any other letter behave
			// alike.
			if(policyNo.startsWith("8") == (planType == 'P')) {
				//get name
				String[] result = null;
				// ordmast is tried first and universallife only when the policy or its name row is
				// missing there; a request whose name is found in neither is left out of the list.
				if((master.equal(policyNo) && person.equal(master.get("nameID")) ) || (universal.equal(policyNo) && person.equal(universal.get("nameID")) ) ) {
					String fullName = UNW.getFullName(person);
					result = new String[3];
					result[0] = replace.get("sequenceNo");
					result[1] = replace.get("policyNo");
					result[2] = fullName;
					list.addElement(result);
				}
			}
			loop = replace.next();			
		}
		return list;
	}
}
