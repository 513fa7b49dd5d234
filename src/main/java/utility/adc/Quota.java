package utility.adc;

import manit.Mrecord;

import utility.cfile.CFile;

/**
 * The insurance quota of a bank case (quotainsure@adc, one row per temp policy number and plan).
 * requestQuota opens the case's row, which the approval later fills with the pay date and the
 * approved premium.
 */
public class Quota {

	/**
	 * Makes sure the case has its quota row: a new row has no pay date and no approved premium
	 * yet (the requested premium is given to the approval, which writes it). Gives "" when the row
	 * is there, else the error.
	 */
	public static String requestQuota(String tempPolicyNo, String planCode, String premium)
	{
		try {
			Mrecord q = CFile.opens("quotainsure@adc");
			// The key is the temp policy number padded or cut to 8 characters, then the plan code
			// to 4, 12 in all. A row that is already there is left unchanged.
			if (q.equal(fill(tempPolicyNo, 8) + fill(planCode, 4)))
				return "";
			// Blanks every field before the key fields, the zero pay date and the zero premium are
			// set.
			q.set(' ');
			q.set("tempPolicyNo", tempPolicyNo);
			q.set("planCode", planCode);
			q.set("payDate", "00000000");
			q.set("approvePremium", "0");
			if (!q.insert())
				return "insert quotainsure@adc error " + q.lastError();
			return "";
		}
		catch (Exception e) {
			// Never null: an exception without a message gives its toString.
			return e.getMessage() == null ? e.toString() : e.getMessage();
		}
	}

	static String fill(String s, int n)
	{
		String t = s == null ? "" : s.trim();
		// fill("AB", 4) gives "AB  "; fill("ABCDE", 4) gives "ABCD"; null gives all spaces.
		while (t.length() < n)
			t += " ";
		return t.substring(0, n);
	}
}
