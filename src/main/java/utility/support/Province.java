package utility.support;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

/** Provinces of province@address (id, name). */
public class Province {

	/** The province names, in name order. */
	public static String[] getProvinceByName()
	{
		Vector v = new Vector();
		Mrecord r = null;
		try {
			r = Masic.opens("province@address");
			for (boolean ok = r.first(); ok; ok = r.next()) {
				String n = r.get("name").trim();
				int i = 0;
				// Insertion by String.compareTo keeps the list sorted by char code, not by Thai
				// collation, and duplicate names both stay.
				while (i < v.size() && ((String) v.elementAt(i)).compareTo(n) < 0)
					i++;
				v.insertElementAt(n, i);
			}
		}
		catch (Exception e) {
		}
		finally {
			// The file is closed even when reading fails, and the names read before the error are
			// still returned.
			if (r != null)
				r.close();
		}
		String[] s = new String[v.size()];
		v.copyInto(s);
		return s;
	}

	/** The code of a province by its name; the name itself when unknown. */
	public static String getProvinceCode(String name)
	{
		String id = utility.address.AddressCode.getProvinceID(name);
		return id == null ? (name == null ? "" : name.trim()) : id;
	}
}
