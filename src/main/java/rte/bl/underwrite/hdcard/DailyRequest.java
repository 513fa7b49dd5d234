/*
 * Lists the requests made on one date for one branch. It walks hdcard_replace on index 2 from the
 * first row of that branch and skips cancelled rows. For each row whose request step in
 * hdcard_process carries that date, it returns the policy number, the insured's full name and the
 * employee name as a three-string array.
 */
package rte.bl.underwrite.hdcard;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.hdcard.HdCardText;

public class DailyRequest extends Mrte {
	public boolean paramOK(Object o) {
		return CheckParam.checkStringArray(o, 2);
	}
	public Object result(Object o) throws Exception {
		String[] param = (String[])o;
		String branch = param[0];
		String date = param[1];
		return getDailyRequest(branch, date);
	}
	
	public Vector getDailyRequest(String branch, String date) throws Exception {
		System.out.println("Get daily request="+branch+" "+date);
		Vector array = new Vector();
		Mrecord replace = CFile.opens("cunderwrite", "hdcard_replace");
		replace.start(2);
		Mrecord process = CFile.opens("cunderwrite","hdcard_process");
		// equalGreat positions at the first key not below branch; the loop test ends at the first
		// row of another branch.
		boolean loop = replace.equalGreat(branch);
		int rec = 0;
		while(loop && replace.get("branch").compareTo(branch) == 0 ) {
			if(replace.get("status").compareTo("C") != 0 ) {
				//get request information for the specified date
				if(process.equal(replace.get("sequenceNo")+HdCardText.PC_REQUEST)) {
					if(process.get("processDate").compareTo(date) == 0 ) {
						rec++;
						System.out.println("request "+rec);
						String[] one = {"","",""};
						one[0] = replace.get("policyNo");
						// getInsuredName throws when no name is found, which ends the whole
						// listing.
						one[1] = GetInsuredName.getInsuredName(replace.get("policyNo"));
						one[2] = process.get("employeeName");
						array.addElement(one);
					}
				}
			}
			loop = replace.next();
		}
		return array;
	}
}
