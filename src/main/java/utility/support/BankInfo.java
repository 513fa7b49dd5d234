package utility.support;

import manit.Masic;
import manit.Mrecord;

/** Bank names by bank code, from bank@mstcomm (bankCode, bankName). */
public class BankInfo {

	/** The bank's name; the code itself when the table does not hold it. */
	public static String getBankName(String bankCode)
	{
		// null gives "", but an unknown or unreadable code gives the trimmed code back.
		if (bankCode == null)
			return "";
		String c = bankCode.trim();
		Mrecord r = null;
		try {
			r = Masic.opens("bank@mstcomm");
			// bankCode is compared after equal, so only an exact code gives a name.
			if (c.length() > 0 && r.equal(c) && r.get("bankCode").trim().equals(c))
				return r.get("bankName").trim();
		}
		catch (Exception e) {
		}
		finally {
			if (r != null)
				r.close();
		}
		return c;
	}
}
