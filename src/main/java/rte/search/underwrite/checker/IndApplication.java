package rte.search.underwrite.checker;

import java.util.Vector;

import manit.M;
import manit.Record;
import rte.Mrte;
import rte.search.History;
import rte.search.Masters;
import utility.support.DateInfo;

/**
 * A person's other applications still in underwriting (no policy number yet), for the industrial
 * checker. Parameter: Vector {application number (left out), ID number, Vector of name pairs}.
 * Result: Object[] {Boolean one is of plan ME or MF, Boolean one was applied for within six months,
 * sum of their life sums, sum of their premiums}.
 */
public class IndApplication extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof Vector && ((Vector) param).size() >= 3;
	}

	public Object result(Object param) throws Exception
	{
		Vector v = (Vector) param;
		// Entry 0 is the application being checked, left out below.
		String appNo = History.str(v.elementAt(0));
		Vector apps = History.applications(History.str(v.elementAt(1)), History.vec(v.elementAt(2)));
		boolean me = false, recent = false;
		String sum = "0", prem = "0";
		// The date six months before today; pay dates are compared with it as strings, so both
		// need the same format.
		String sixMonths = DateInfo.nextMonth(DateInfo.sysDate(), -6);
		for (int i = 0; i < apps.size(); i++) {
			Record r = (Record) ((Object[]) apps.elementAt(i))[1];
			// Skips the case itself and applications that already have a policy number.
			if (Masters.val(r, "applicationNo").equals(appNo) || History.issued(Masters.val(r, "policyNo")))
				continue;
			String plan = Masters.val(r, "planCode");
			// The flags only accumulate, so one matching application is enough.
			me = me || plan.equals("ME") || plan.equals("MF");
			recent = recent || Masters.val(r, "payDate").compareTo(sixMonths) >= 0;
			// Sums are numeric strings added through M.addnum from "0"; with no applications both
			// stay "0".
			sum = M.addnum(sum, Masters.val(r, "lifeSum"));
			prem = M.addnum(prem, Masters.val(r, "lifePremium"));
		}
		return new Object[] {new Boolean(me), new Boolean(recent), sum, prem};
	}
}
