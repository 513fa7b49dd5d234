/*
 * Returns two sales values for a policy. The appln0000 record keyed by "S" plus policyNo supplies
 * payDate and agent for Sale.getBDG, and elements 1 and 3 of its result are returned. Two empty
 * strings are returned when the application is not found.
 */
package rte.bl.underwrite.postunderwrite;

import manit.Mrecord;

import rte.Mrte;
import rte.bl.underwrite.report.Sale;

import utility.cfile.CFile;

public class RteGetSales extends Mrte {
	public boolean paramOK(Object param) {
		return param instanceof String;
	}
	public Object result(Object param) throws Exception {
		String policyNo = (String) param;
		Mrecord file = CFile.opens("appln0000@cunderwrite");
		String ret[] = { "", "" };
		Sale sale = new Sale();
		if(file.equal("S" + policyNo)) {
			// Characters 2 to 5 of payDate are passed, four characters in all.
			String res[] = sale.getBDG(file.get("payDate").substring(2, 6), file.get("agent"));
			System.out.println("---------------- sale " + res.length);
			ret[0] = res[1];
			ret[1] = res[3];
		}
		
		return ret;
	}
		
}
