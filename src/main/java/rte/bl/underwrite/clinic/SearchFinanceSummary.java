/*
 * Walks rows of one clinic_rp file from params[0] while M.cmps keeps useDate within params[0] and
 * params[1]. Each row becomes a four-string array of rpNo, detail, insured name and total in the
 * returned Vector.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

public class SearchFinanceSummary extends Mrte {

	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 2);
	}


	public Object result(Object param) throws Exception {
		System.out.println("===============  Rte SearchFinanceSummary  =================");

		String[] params = (String[]) param;

		String accountDate1 = params[0];
		String accountDate2 = params[1];

		Vector result = new Vector();

		// params[0] needs at least six characters or substring throws. Only the one file named
		// from that prefix is searched, whatever params[1] is.
		Mrecord rp = Masic.opens("clinic_rp" + accountDate1.substring(0, 6) + "@cunderwrite");
		Mrecord name = Masic.opens("clinic_insuredname@cunderwrite");
		boolean found = rp.equalGreat(accountDate1);

		while (found && M.cmps(rp.get("useDate"), accountDate1) >= 0 && M.cmps(rp.get("useDate"), accountDate2) <= 0) {
			String insuredname = "";
			
			// Without a name match the name column is an empty string.
			if (name.equal(rp.get("referenceNo"))) {
				insuredname = name.get("preName") + name.get("firstName") + " " + name.get("lastName").trim();
			}

			String[] array1 = new String[4];
			array1[0] = rp.get("rpNo");
			array1[1] = rp.get("detail");
			array1[2] = insuredname;
			array1[3] = rp.get("total");
			result.addElement(array1);

			found = rp.next();
		}

		return result;

	}

}
