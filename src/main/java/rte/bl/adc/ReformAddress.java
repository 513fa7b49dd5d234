package rte.bl.adc;

import java.util.Vector;

import manit.Record;

/**
 * Turns a bank's address record into the lines of an application address. getAddress gives
 * {error text ("" when none), address, tumbon, zip code}; the kind ("home", "office")
 * picks the fields that start with that word when the record has them.
 */
public class ReformAddress
{
	/** {address line, sub-district, district, province, postcode} of the record. */
	public String[] getAddress(Record r)
	{
		String[] f = { "address", "tumbon", "amphur", "province", "zipCode" };
		String[] a = new String[f.length];
		for (int i = 0; i < f.length; i++)
			a[i] = r.layout().hasField(f[i]) ? r.get(f[i]).trim() : "";
		return a;
	}

	/**
	 * Answers {error, address, tumbon, zipCode}. Element 0 stays "" unless all three lines are
	 * empty.
	 */
	public Vector getAddress(Record r, String kind, boolean ghb)
	{
		String[] f = { "address", "tumbon", "zipCode" };
		Vector v = new Vector();
		v.addElement("");
		boolean any = false;
		for (int i = 0; i < f.length; i++) {
			// For example, kind "home" and field "address" read homeAddress when the layout has
			// it, else address. An empty kind always reads the plain field.
			String n = kind.length() > 0 && r.layout().hasField(kind + cap(f[i])) ? kind + cap(f[i]) : f[i];
			String s = r.layout().hasField(n) ? r.get(n).trim() : "";
			any |= s.length() > 0;
			v.addElement(s);
		}
		// The error is set only when every line is empty.
		if (!any)
			v.setElementAt("no address", 0);
		return v;
	}

	static String cap(String s)
	{
		// s must not be empty: charAt(0) throws on "".
		return Character.toUpperCase(s.charAt(0)) + s.substring(1);
	}
}
