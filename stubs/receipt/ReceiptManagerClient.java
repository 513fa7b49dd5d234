// Stand-in for the receipt system's client (receipt.ReceiptManagerClient). It reads the receipt
// control tables of the Masic store: orctrl@receipt for ordinary policies (type O), irctrl@receipt
// for industrial ones (type I), key 1 leading with policyNo as its callers use it.
package receipt;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

public class ReceiptManagerClient
{
	/** Receipts of a policy, latest first, at most count of them. */
	public Vector searchReceipt(String type, String policyNo, String count) throws Exception
	{
		return searchReceipt(type, policyNo, "", count);
	}

	/**
	 * Receipts of a policy paid on or after fromDate (yyyymmdd; blank: all), latest period first,
	 * at most count of them. Each is String[]{payPeriod, payDate, rpNo, mode, premium,
	 * effectiveDate, policyNo, currentStatus}.
	 */
	public Vector searchReceipt(String type, String policyNo, String fromDate, String count) throws Exception
	{
		String table = type != null && type.trim().toUpperCase().startsWith("I") ? "irctrl@receipt" : "orctrl@receipt";
		String pol = policyNo.trim();
		String from = fromDate == null ? "" : fromDate.trim();
		int max;
		try {
			max = Integer.parseInt(count.trim());
		}
		catch (Exception e) {
			max = Integer.MAX_VALUE;
		}
		Vector all = new Vector();
		Mrecord rc = Masic.opens(table);
		try {
			rc.start(1);
			for (boolean ok = rc.equal(pol); ok && rc.get("policyNo").trim().equals(pol); ok = rc.next())
			{
				if (from.length() > 0 && rc.get("payDate").compareTo(from) < 0)
					continue;
				String[] r = { field(rc, "payPeriod"), field(rc, "payDate"), field(rc, "rpNo"), field(rc, "mode"),
						field(rc, "premium"), field(rc, "effectiveDate"), pol, field(rc, "currentStatus") };
				// latest period (then pay date) first
				int i = 0;
				while (i < all.size() && later((String[]) all.elementAt(i), r))
					i++;
				all.insertElementAt(r, i);
			}
		}
		finally {
			rc.close();
		}
		while (all.size() > max)
			all.removeElementAt(all.size() - 1);
		return all;
	}

	private static boolean later(String[] a, String[] b)
	{
		int c = a[0].compareTo(b[0]);
		return c > 0 || (c == 0 && a[1].compareTo(b[1]) >= 0);
	}

	// the trimmed value, or "" when the table has no such field
	private static String field(Mrecord r, String name)
	{
		String[] f = r.fieldName();
		for (int i = 0; i < f.length; i++)
			if (f[i].equals(name))
				return r.get(name).trim();
		return "";
	}
}
