package rte.search.master.mstnewcase;

import java.util.Vector;

import manit.Record;
import rte.Mrte;
import rte.search.History;
import rte.search.MasicSearch;
import rte.search.Masters;
import utility.support.DateInfo;

/**
 * A person's industrial policies, for the industrial checker. Parameter: Vector {birth date,
 * Vector of nameIDs}. Result: Vector of String[] {policyNo, planCode, problem, sum, lifePremium}
 * (the values of Cindmast), one per indmast policy not ended; problem is "L" when the policy
 * lapsed (status L) within the last six months.
 */
public class IndMaster extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof Vector && ((Vector) param).size() >= 2;
	}

	public Object result(Object param) throws Exception
	{
		// Element 0, the birth date, is not read.
		Vector ids = History.vec(((Vector) param).elementAt(1));
		Vector out = new Vector();
		// Dates are compared as strings, so policyStatusDate1 and this cutoff must share one
		// fixed-width format.
		String sixMonths = DateInfo.nextMonth(DateInfo.sysDate(), -6);
		for (int i = 0; i < ids.size(); i++) {
			Vector pol = MasicSearch.records("indmast@mstpolicy", 1, History.str(ids.elementAt(i)));
			for (int j = 0; j < pol.size(); j++) {
				Record m = (Record) pol.elementAt(j);
				String st = Masters.val(m, "policyStatus1");
				String problem = "";
				// A recent lapse is tested before the ended statuses, so it is reported with "L"
				// even if L is one of them. An older lapse falls through to the ended test.
				if (st.equals("L") && Masters.val(m, "policyStatusDate1").compareTo(sixMonths) >= 0)
					problem = "L";
				else if (st.length() > 0 && History.ENDED.indexOf(st.charAt(0)) >= 0)
					continue;
				out.addElement(new String[] {Masters.val(m, "policyNo"), Masters.val(m, "planCode"), problem,
						Masters.val(m, "sum"), Masters.val(m, "lifePremium")});
			}
		}
		return out;
	}
}
