/*
 * Returns the hiv field of the insured record keyed by the first seven characters of params[0]. It
 * returns an empty string when no record matches or the field is blank.
 */
package rte.bl.underwrite.clinic;

import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

public class SearchHIVNo extends Mrte {

	Mrecord hFile;
	Mrecord refFile;
	Mrecord insured;

	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 2);
	}

	public Object result(Object param) throws Exception {
		System.out.println("============  Insert HIVNo. =============");
		String hiv = "";
		String[] params = (String[]) param;
		// params[0] needs at least seven characters, and the caller's array is changed in place.
		params[0] = params[0].substring(0,7);
		insured = Masic.opens("clinic_insured@cunderwrite");
		refFile = Masic.opens("clinic_clinicreference@cunderwrite");
		hFile = Masic.opens("clinic_hivfile@cunderwrite");
		hFile.start(1);

		boolean found = insured.equal(params[0]);
		if (found && insured.get("hiv").trim().length() != 0) {
			return insured.get("hiv");
		}

		return hiv;
	}

}
