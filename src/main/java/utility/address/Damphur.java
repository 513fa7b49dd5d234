package utility.address;

import manit.Masic;
import manit.Mrecord;

/**
 * A cursor on the amphur (khet) table amphur@address (key 0 its code): equal finds a amphur (khet) by code,
 * get reads a field ("id", "name", "province", "type" 1 Bangkok khet, 0 amphoe) of the one found, trimmed; "" when none is found.
 */
public class Damphur {

	private Mrecord rec;
	private boolean found;

	public boolean equal(String code)
	{
		// This is reset first so that a blank or failed lookup makes get return "" rather than a
		// field of the previous record.
		found = false;
		if (code == null || code.trim().length() == 0)
			return false;
		try {
			// The table is opened on the first lookup and kept open for later calls on this
			// cursor.
			if (rec == null)
				rec = Masic.opens("amphur@address");
			rec.start(0);
			found = rec.equal(code.trim()) && rec.get("id").trim().equals(code.trim());
		}
		catch (Exception e) {
			System.out.println("Damphur: " + e.getMessage());
		}
		return found;
	}

	public String get(String field)
	{
		return found ? rec.get(field).trim() : "";
	}
}
