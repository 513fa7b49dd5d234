package rte.search.branch.newcase;

import java.util.Vector;

import manit.M;
import manit.Record;
import rte.Mrte;
import rte.search.History;
import rte.search.MasicSearch;
import rte.search.Masters;

/**
 * A person's other branch cases not issued yet, for the industrial checker. Parameter: Vector {temp
 * policy number (left out), ID number, Vector of name pairs}. Result: String[] {sum of their rider
 * sums, sum of their premiums (nbapplication totalPremium)}.
 */
public class IndNewCase extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof Vector && ((Vector) param).size() >= 3;
	}

	public Object result(Object param) throws Exception
	{
		Vector v = (Vector) param;
		String temp = History.str(v.elementAt(0));
		Vector cases = History.branchCases(History.str(v.elementAt(1)), History.vec(v.elementAt(2)));
		String sum = "0", prem = "0";
		for (int i = 0; i < cases.size(); i++) {
			String tp = (String) cases.elementAt(i);
			Record app = MasicSearch.find("nbapplication@cbranch", 0, tp);
			// The case being checked and issued cases are skipped.
			if (tp.equals(temp) || app == null || History.issued(Masters.val(app, "policyNo")))
				continue;
			// The premium is added once per case. Every rider sum is added, the life rider's too.
			prem = M.addnum(prem, Masters.val(app, "totalPremium"));
			Vector rd = MasicSearch.records("nbrider@cbranch", 0, tp);
			for (int j = 0; j < rd.size(); j++)
				sum = M.addnum(sum, Masters.val((Record) rd.elementAt(j), "sum"));
		}
		return new String[] {sum, prem};
	}
}
