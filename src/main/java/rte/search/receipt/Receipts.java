package rte.search.receipt;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

/**
 * The receipt files of the receipt service by policy type: 'O' ordinary orctrl/rprider,
 * 'I' industrial irctrl/irprider, 'W' whole life wrctrl/rprider, 'U' universal life
 * ulrctrl/ulrprider (all of schema receipt, universal life of schema universal).
 */
public class Receipts
{
	public static String control(String type)
	{
		// An empty type and any letter not listed fall to the ordinary file.
		switch (type.length() == 0 ? 'O' : type.charAt(0)) {
		case 'I': return "irctrl@receipt";
		case 'W': return "wrctrl@receipt";
		case 'U': return "ulrctrl@universal";
		default: return "orctrl@receipt";
		}
	}

	public static String rider(String type)
	{
		// Whole life shares rprider with ordinary, so there is no 'W' case.
		switch (type.length() == 0 ? 'O' : type.charAt(0)) {
		case 'I': return "irprider@receipt";
		case 'U': return "ulrprider@universal";
		default: return "rprider@receipt";
		}
	}

	/**
	 * The receipts of a policy (key 1: policyNo payPeriod rpNo) whose currentStatus is one of the
	 * letters of statuses (all when statuses is empty), as bytes, in pay period order.
	 */
	public static Vector byPolicy(String type, String policyNo, String statuses)
	{
		Vector v = new Vector();
		Mrecord rc = Masic.opens(control(type));
		// A file that cannot be opened gives an empty Vector, the same as a policy with no
		// receipts.
		if (rc.lastError() != 0)
			return v;
		rc.start(1);
		String pol = policyNo.trim();
		// equalGreat lands on the first key at or after the policy number. The loop ends at the
		// first row of another policy.
		for (boolean ok = rc.equalGreat(pol); ok && rc.get("policyNo").trim().equals(pol); ok = rc.next()) {
			String st = rc.get("currentStatus").trim();
			// A null or empty statuses keeps every receipt. Otherwise a blank currentStatus is
			// never kept.
			if (statuses == null || statuses.length() == 0 || (st.length() > 0 && statuses.indexOf(st.charAt(0)) >= 0))
				v.addElement(rc.getBytes());
		}
		return v;
	}
}
