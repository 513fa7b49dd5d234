package utility.address;

import manit.Masic;
import manit.Mrecord;

/** Province codes: of a province name, and of a tambon code. */
public class AddressCode {

	/** Code of a province by its name (province@address key 1 name); null when unknown. */
	public static String getProvinceID(String name)
	{
		if (name == null || name.trim().length() == 0)
			return null;
		String n = name.trim();
		Mrecord r = null;
		try {
			r = Masic.opens("province@address");
			// Scans for an exact trimmed name and returns the first match. A read error gives
			// null, as an unknown name does.
			for (boolean ok = r.first(); ok; ok = r.next())
				if (r.get("name").trim().equals(n))
					return r.get("id").trim();
		}
		catch (Exception e) {
		}
		finally {
			if (r != null)
				r.close();
		}
		return null;
	}

	/** Province code of a tambon code. */
	public static String tambonToProvince(String tumbon)
	{
		// Null gives ""; AddressFnc.provinceOf supplies the two-character fallback.
		return AddressFnc.provinceOf(tumbon);
	}
}
