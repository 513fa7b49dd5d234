package rte.bl.branch.receipt;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import rte.CheckParam;
import rte.Mrte;
import rte.search.Masters;
import rte.search.receipt.Receipts;
import utility.support.DateInfo;

/**
 * Cancels the receipts reserved for policies: those issued ahead and still open (current status
 * neither paid "P" nor cancelled "C"). Parameter: {policy type (or a policy number), Vector of
 * policy numbers, reason code, user or branch}. Each such receipt in the receipt control file of
 * the type becomes "C", with the reason code and date. Result: Integer, the receipts cancelled.
 */
public class RteCancelReservedReceipt extends Mrte
{
	public boolean paramOK(Object param)
	{
		return CheckParam.checkObjectArray(param, 4) && ((Object[]) param)[1] instanceof Vector;
	}

	public Object result(Object param) throws Exception
	{
		Object[] p = (Object[]) param;
		return new Integer(cancel(str(p[0]), (Vector) p[1], str(p[2]), str(p[3]), null));
	}

	/** Cancels the open receipts of the policies; control names the file (null: by type). */
	public static int cancel(String type, Vector policies, String reason, String user, String control)
	{
		int n = 0;
		for (int i = 0; i < policies.size(); i++) {
			String pol = str(policies.elementAt(i));
			// Blank entries in the Vector are skipped.
			if (pol.length() == 0)
				continue;
			// A one-character type applies to every policy; anything longer makes each policy's
			// type come from Masters.typeOf.
			String t = type.length() == 1 ? type : Masters.typeOf(pol);
			// A non-null control names one file for all policies; result always passes null.
			Mrecord rc = Masic.opens(control != null ? control : Receipts.control(t));
			// A file that cannot be opened skips that policy and counts nothing.
			if (rc.lastError() != 0)
				continue;
			rc.start(1);
			// Key 1 is scanned from the first key at or above the policy while policyNo still
			// equals it.
			for (boolean ok = rc.equalGreat(pol); ok && rc.get("policyNo").trim().equals(pol); ok = rc.next()) {
				String st = rc.get("currentStatus").trim();
				// Paid and already cancelled receipts are left as they are, so a repeated call
				// cancels none of them again.
				if (st.equals("P") || st.equals("C"))
					continue;
				rc.set("currentStatus", "C");
				Masters.put(rc, "reasonCode", reason);
				Masters.put(rc, "requestDate", DateInfo.sysDate());
				Masters.put(rc, "userID", user);
				// Only receipts whose update succeeds are counted.
				if (rc.update())
					n++;
			}
		}
		return n;
	}

	static String str(Object o)
	{
		return o == null ? "" : o.toString().trim();
	}
}
