package utility.address;

import manit.Masic;
import manit.Mrecord;

/**
 * Names of the area of a tambon code (tambon@address -> amphur@address -> province@address),
 * and names of the coded parts of an address line.
 */
public class AdrFile {

	/** Amphur (khet) name of a tambon code. */
	public String amphurName(String tumbon)
	{
		return AddressFnc.getTAPName(tumbon)[1];
	}

	/** Province name of a tambon code. */
	public String provinceName(String tumbon)
	{
		return AddressFnc.getTAPName(tumbon)[2];
	}

	/** Name of code in table@address (key 0 id); the code itself when the table does not hold it. */
	static String nameOf(String table, String code)
	{
		if (code == null)
			return "";
		String c = code.trim();
		if (c.length() == 0)
			return "";
		Mrecord r = null;
		try {
			r = Masic.opens(table + "@address");
			r.start(0);
			// equal only positions on key 0; the id is compared again so that only an exact code
			// gives a name.
			if (r.equal(c) && r.get("id").trim().equals(c))
				return r.get("name").trim();
		}
		catch (Exception e) {
		}
		finally {
			if (r != null)
				r.close();
		}
		// An unknown code gives back the trimmed code, so names written out pass through. Any
		// failure to open or read does the same.
		return c;
	}
}
