package insure;

import java.util.Hashtable;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

/**
 * The rider catalog: one RiderPlan per rider type code, read from riderspec@insure (key
 * riderType). riderGroup lists every rider type code of the catalog in key order.
 */
public class RiderSpec {

	static Hashtable riders = null;
	static Vector order = null;
	static boolean loaded = false;

	/** Rider premium (see RiderPlan). */
	public String riderPrem(String age, String years, String mode, String sex, String sum, String date)
	{
		return "0";
	}

	/** Every rider type code of the catalog. */
	public static String[] riderGroup = codes();

	/** The rider plan of a rider type code (matched on the trimmed code); null when the catalog lacks it. */
	public static RiderPlan riderType(String riderType)
	{
		RiderPlan p = rider(riderType);
		// rec is null only for a code the catalog lacks, as rider builds it.
		return p.rec == null ? null : p;
	}

	/** The rider plan of a rider type code; a code the catalog lacks gives blank values. */
	static RiderPlan rider(String riderType)
	{
		load();
		String code = riderType == null ? "" : riderType.trim();
		RiderPlan p = (RiderPlan) riders.get(code);
		return p == null ? new RiderPlan(code, null) : p;
	}

	/** Drops the riders read so far; the next call reads the catalog again. */
	public static void resetRider()
	{
		riders = null;
		order = null;
		// Reads the catalog again at once, because codes calls load after riders was cleared.
		riderGroup = codes();
	}

	static Vector all()
	{
		load();
		Vector v = new Vector();
		for (int i = 0; i < order.size(); i++)
			v.addElement(riders.get(order.elementAt(i)));
		return v;
	}

	static String[] codes()
	{
		load();
		String[] s = new String[order.size()];
		order.copyInto(s);
		return s;
	}

	static synchronized void load()
	{
		// After a failed read, loaded stays false and every later call reads the table again.
		if (riders != null && loaded)
			return;
		boolean ok = false;
		Hashtable h = new Hashtable();
		Vector o = new Vector();
		Mrecord r = null;
		try {
			r = Masic.opens("riderspec@insure");
			for (boolean b = r.first(); b; b = r.next()) {
				String code = r.get("riderType").trim();
				// Only the first row of a code is kept, and rows with a blank code are skipped.
				if (code.length() == 0 || h.get(code) != null)
					continue;
				h.put(code, new RiderPlan(code, r.copy()));
				o.addElement(code);
			}
			ok = true;
		} catch (Exception e) {
			// The failure is printed, not thrown, so callers go on with the rows read before it.
			e.printStackTrace();
		} finally {
			if (r != null)
				r.close();
		}
		riders = h;
		order = o;
		loaded = ok;
	}
}
