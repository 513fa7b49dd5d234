package utility.service;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

/**
 * The highest cash value of a policy: its sum times the highest cash-value rate (per 1,000 of
 * sum, by policy year) of maxcv@newservice, the table SearchMaxCV reads. Where the table holds
 * planCode, sex and insureAge, only the rows of the policy's plan, sex and age count.
 */
public class MaxCV {

	public static String maxCV(String planCode, String sex, String age, String sum)
	{
		// Starts at "0", so no matching row gives a cash value of 0.
		String rate = "0";
		try {
			Mrecord t = CFile.opens("maxcv@newservice");
			// The whole table is scanned; no key is used.
			for (boolean ok = t.first(); ok; ok = t.next()) {
				// same and sameNumber pass when the table lacks the field, so that filter drops
				// out.
				if (!same(t, "planCode", planCode) || !same(t, "sex", sex) || !sameNumber(t, "insureAge", age))
					continue;
				String r = t.get("cashValue").trim();
				// Blank rates are skipped; the largest rate seen is kept.
				if (r.length() > 0 && M.cmps(r, rate) > 0)
					rate = r;
			}
		}
		catch (Exception e) {
			System.out.println("maxCV: " + e.getMessage());
		}
		String s = sum == null || sum.trim().length() == 0 ? "0" : sum.trim();
		// Sum 100000 with rate 25.50: 100000 × 25.50 / 1000 = 2550.
		return M.divide(M.multiply(s, rate, 2), "1000", 0);
	}

	static boolean same(Mrecord t, String field, String value)
	{
		return !t.layout().hasField(field) || t.get(field).trim().equals(value == null ? "" : value.trim());
	}

	static boolean sameNumber(Mrecord t, String field, String value)
	{
		// Ages compare as numbers, so "05" matches "5".
		return !t.layout().hasField(field) || M.ctoi(t.get(field)) == M.ctoi(value);
	}
}
