/*
 * Returns {totalPremium, premType} for a policy from premforunw by scanning from the first record
 * until policyNo matches. The first match is used, and {"0", "0"} is returned when the file has
 * none.
 */
package rte.bl.underwrite.postunderwrite;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteGetPremium extends Mrte {
	
	public boolean paramOK(Object param) {
		return param instanceof String;
	}
	public Object result(Object param) throws Exception {
		String policyNo = (String)param;
		String ret[] = { "0", "0" };
		Mrecord file = CFile.opens("premforunw@receipt");
		System.out.println("----- open file premforunw -----");
		boolean b = file.first();
		while(b) {
			if(M.cmps(file.get("policyNo"),policyNo) == 0) {
				ret[0] = file.get("totalPremium");
				ret[1] = file.get("premType");
				break;	
			}
			b = file.next();
		}
		return ret;
	}
}
