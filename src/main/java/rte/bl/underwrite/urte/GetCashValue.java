/*
 * Collects cash-value rows from the extended table for one plan code, sex and age, and returns
 * them as a Vector of record copies. The plan code is forced to four characters and used with sex
 * and age to build the start key. For plans 55 to 57 below age 19, rows are read at age 19 and
 * each copy's insuredAge is moved back by the gap.
 */
package rte.bl.underwrite.urte;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.DBName;

public class GetCashValue extends Mrte {

	public boolean paramOK(Object o) {
		return CheckParam.checkStringArray(o, 3);
	}

	public Object result(Object o) throws Exception {
		String[] ss = (String[])o;
		return getCashValue(ss[0], ss[1], ss[2]);
	}
	
	public Vector getCashValue(String planCode, String sex, String age) throws Exception {
		System.out.println("- GetCashValue : for " + planCode + " " + sex + " " + age);

		Vector v = new Vector();
		Mrecord m = CFile.opens(DBName.thailife,"extended");

		// Pads or cuts the plan code to four characters: "12" becomes "12" followed by two spaces,
		// and "12345" becomes "1234".
		planCode =
			planCode.length() == 4
				? planCode
				: planCode.length() > 4
				? planCode.substring(0, 4)
				: planCode + M.clears(' ', 4 - planCode.length());

		String missDiff = "0";
		age = M.setlen(age, 2);

		// Plans whose trimmed code is numeric are stored with a blank sex, so the caller's sex is
		// ignored for them.
		if (M.numeric(planCode.trim()))
			sex = " ";

		// plans 55-57 have no rows below age 19: read at 19 and shift the insured age back
		if (((planCode.trim().compareTo("55") == 0
			|| planCode.trim().compareTo("56") == 0
			|| planCode.trim().compareTo("57") == 0))
			&& M.cmps(age, "19") < 0) {
			// For example, age "15" makes missDiff the gap of 4 to 19 and moves the read to age
			// "19"; missDiff stays "0" otherwise.
			missDiff = M.subnum("19", age);
			age = "19";
		}

		String k = planCode + sex + age;
		// Starts at the first key at or after k and stops at the first row whose trimmed plan
		// code, sex or age differs, so an empty Vector means no matching rows.
		for (boolean more = m.equalGreat(k); more
			&& m.get("planCode").trim().compareTo(planCode.trim()) == 0
			&& m.get("sex").trim().compareTo(sex.trim()) == 0
			&& m.get("age").trim().compareTo(age.trim()) == 0;
			more = m.next()) {

			Record rr = m.copy();
			// Only the copy added to the result gets the shifted insuredAge.
			if (M.itis(missDiff, '0') == false)
				rr.set("insuredAge", M.subnum(rr.get("insuredAge"), missDiff));
			v.addElement(rr);
		}
		return (v);
	}
}
