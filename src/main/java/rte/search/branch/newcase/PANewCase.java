package rte.search.branch.newcase;

import java.util.Vector;

import insure.RiderType;
import manit.Record;
import rte.Mrte;
import rte.search.History;
import rte.search.MasicSearch;
import rte.search.Masters;
import rte.search.PaSums;

/**
 * A person's PA cases at the branches, for the PA checker. Parameter: Vector {temp policy number
 * (left out), ID number, plan code, Vector of name pairs}. Each other case with a PA plan not
 * issued yet counts, with its riders (nbrider contract, the life rider left out). Result: see rte.search.PaSums.
 */
public class PANewCase extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof Vector && ((Vector) param).size() >= 4;
	}

	public Object result(Object param) throws Exception
	{
		Vector v = (Vector) param;
		String self = History.str(v.elementAt(0));
		PaSums s = new PaSums(History.str(v.elementAt(2)));
		// The ord and ind lists of the result stay empty here.
		Vector cases = History.branchCases(History.str(v.elementAt(1)), History.vec(v.elementAt(3)));
		for (int i = 0; i < cases.size(); i++) {
			String tp = (String) cases.elementAt(i);
			Record app = MasicSearch.find("nbapplication@cbranch", 0, tp);
			// The own case, issued cases and cases with a blank planPA are skipped.
			if (tp.equals(self) || app == null || History.issued(Masters.val(app, "policyNo"))
					|| Masters.val(app, "planPA").length() == 0)
				continue;
			String plan = Masters.val(app, "planCode");
			// Counted before the riders, so a PA case with no riders still sets has-PA.
			s.policy(plan);
			Vector rd = MasicSearch.records("nbrider@cbranch", 0, tp);
			for (int k = 0; k < rd.size(); k++) {
				Record r = (Record) rd.elementAt(k);
				// The life rider is left out of the PA sums.
				if (!RiderType.isLife(Masters.val(r, "contract")))
					s.rider(plan, Masters.val(app, "occupationType"), Masters.val(r, "contract"), Masters.val(r, "sum"));
			}
		}
		return s.result();
	}
}
