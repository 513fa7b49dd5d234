package rte.bl.service.renew;

import java.util.Vector;

import insure.Insure;
import manit.M;
import manit.Mrecord;
import manit.Record;
import rte.Mrte;
import rte.search.MasicSearch;
import rte.search.Masters;
import utility.support.DateInfo;

/**
 * The premiums a policy owes up to a pay date, for renewal payment. Parameter: {policy type,
 * policy number, pay date, interest flag, status} (the callers send "N", "P"). Result: Vector of
 * three: 0 String[] {policyNo, type, mode, last paid period, next due date, total owed};
 * 1 one String[] {dueDate, payPeriod, mode, premium, interest, grace flag Y/N} per period owed;
 * 2 one String[] {payPeriod, planCode or riderType, premium, extraPrem, dueDate, mode} per
 * coverage and period owed (the rows receipts are printed from). The periods owed start after the
 * master's payPeriod and run while their due date is not after the pay date (at least one).
 */
public class CheckPayPremium extends Mrte
{
	/**
	 * A period due no more than 31 days before the pay date gets grace flag Y.
	 */
	static final int GRACE_DAYS = 31;

	public boolean paramOK(Object param)
	{
		return param instanceof String[] && ((String[]) param).length >= 3;
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		// A blank policy type is taken from the policy number.
		String type = p[0] == null || p[0].trim().length() == 0 ? Masters.typeOf(p[1]) : p[0].trim();
		Mrecord mst = Masters.master(type, p[1]);
		if (mst == null)
			exit("Policy not found : " + p[1]);
		String payDate = p[2].trim();
		String mode = Masters.val(mst, "mode");
		String eff = Masters.val(mst, "effectiveDate");
		String period = Masters.period(Masters.val(mst, "payPeriod"));
		// A master with no pay period starts from "0000", so the first period of the policy is
		// owed.
		if (period.length() == 0)
			period = "0000";

		// coverages: the plan, then the riders in force
		Vector cover = new Vector();
		cover.addElement(new String[] {Masters.val(mst, "planCode"), num(Masters.val(mst, "lifePremium")), "0"});
		if (!type.equals("I")) {
			Vector riders = MasicSearch.records("rider@mstpolicy", 0, p[1].trim());
			for (int i = 0; i < riders.size(); i++) {
				Record r = (Record) riders.elementAt(i);
				String st = Masters.val(r, "riderStatus");
				// Riders with status C, L or V are left out of the premiums.
				if (st.equals("C") || st.equals("L") || st.equals("V"))
					continue;
				cover.addElement(new String[] {Masters.val(r, "riderType"), num(Masters.val(r, "riderPremium")), "0"});
			}
		}

		Vector periods = new Vector(), rows = new Vector();
		String total = "0";
		String next = period;
		// At most 240 periods are counted. The first period is always owed, even when it falls due
		// after the pay date.
		for (int n = 0; n < 240; n++) {
			next = Insure.nextPayPeriod(next, mode);
			String due = Insure.dueDate(mode, eff, next);
			if (n > 0 && M.cmps(due, payDate) > 0)
				break;
			String sum = "0";
			for (int i = 0; i < cover.size(); i++) {
				String[] c = (String[]) cover.elementAt(i);
				sum = M.addnum(sum, c[1]);
				rows.addElement(new String[] {next, c[0], c[1], c[2], due, mode});
			}
			// Days from the due date to the pay date. A due date on or after the pay date also
			// gives Y.
			String grace = DateInfo.calDay(due, payDate) <= GRACE_DAYS ? "Y" : "N";
			// Interest is always "0" here.
			periods.addElement(new String[] {due, next, mode, sum, "0", grace});
			total = M.addnum(total, sum);
		}
		Vector v = new Vector();
		v.addElement(new String[] {p[1].trim(), type, mode, period,
				Insure.nextDueDate(mode, eff, period), total});
		v.addElement(periods);
		v.addElement(rows);
		return v;
	}

	static String num(String s)
	{
		s = s.trim();
		int i = 0;
		// Strips leading zeros but keeps the last character, so "00150" becomes "150", "000"
		// becomes "0", and blank becomes "0".
		while (i < s.length() - 1 && s.charAt(i) == '0')
			i++;
		return s.length() == 0 ? "0" : s.substring(i);
	}
}
