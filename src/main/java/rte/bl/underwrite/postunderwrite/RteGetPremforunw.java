/*
 * Returns the totalPremium from premforunw for a policy given as {policyType, policyNo}. great
 * positions at the first record at or after the two values joined. The loop then walks every
 * record that matches both, so the last match wins. "0" is returned when none match.
 */
package rte.bl.underwrite.postunderwrite;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteGetPremforunw extends Mrte {
	
	public boolean paramOK(Object param) {
		return param instanceof String [];
	}
	public Object result(Object param) throws Exception {
		String passValue[] = (String[]) param;
		String totalPremium = "0";
		Mrecord file = CFile.opens("premforunw@receipt");
		System.out.println("----- open file premforunw -----");
		boolean b = file.great(passValue[0] + passValue[1]);
		while(b && M.cmps(file.get("policyType"),passValue[0]) == 0 && M.cmps(file.get("policyNo"),passValue[1]) == 0) {
				totalPremium = file.get("totalPremium");
				b = file.next();
		}
		return totalPremium;
	}
}
