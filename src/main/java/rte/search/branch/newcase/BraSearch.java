package rte.search.branch.newcase;

import java.util.Vector;

import insure.RiderType;
import layout.underwrite.Ihistory;
import manit.Mrecord;
import manit.Record;
import rte.Mrte;
import rte.search.History;
import rte.search.MasicSearch;

/**
 * The insurance history of a person in the cases the branches hold (nbinsured / nbapplication /
 * nbrider of cbranch). Parameter: the checkers' search vector (see rte.search.History). Result:
 * Object[] {Ihistory values, privilege rows}. Each other case of the person (by ID number, else by
 * name) not yet issued (no policy number: blank or zeros) counts: its rider sums go to sum and
 * otherApp, the case (its life rider) and its other riders to the fields History.plan and
 * History.rider fill, and atHQ is set to Y.
 */
public class BraSearch extends Mrte
{
	public boolean paramOK(Object param)
	{
		return History.paramOK(param);
	}

	public Object result(Object param) throws Exception
	{
		Vector v = (Vector) param;
		Ihistory h = History.empty(v);
		// An empty search vector gives the empty history without opening any table.
		if (v.size() == 0)
			return History.result(h);
		String temp = History.current(v)[0];
		Mrecord ins = MasicSearch.open("nbinsured@cbranch", 0);
		if (ins == null)
			return History.result(h);
		// Every nbinsured row is read. The person is matched by samePerson, not by a key.
		for (boolean ok = ins.first(); ok; ok = ins.next()) {
			String tp = ins.get("tempPolicyNo").trim();
			// The case being checked (its own temp policy number) and other people's cases are
			// skipped.
			if (tp.equals(temp) || !History.samePerson(v, ins.get("idNo"), ins.get("firstName"), ins.get("lastName")))
				continue;
			Mrecord app = MasicSearch.find("nbapplication@cbranch", 0, tp);
			// Only cases without a policy number count.
			if (app == null || History.issued(app.get("policyNo")))
				continue;
			String plan = app.get("planCode");
			Vector riders = MasicSearch.records("nbrider@cbranch", 0, tp);
			// Every rider adds to both sum and otherApp. The life rider goes through History.plan,
			// the others through History.rider.
			for (int i = 0; i < riders.size(); i++) {
				Record r = (Record) riders.elementAt(i);
				String sum = r.get("sum");
				History.add(h, "sum", sum);
				History.add(h, "otherApp", sum);
				if (RiderType.isLife(r.get("contract")))
					History.plan(h, v, History.type(plan), plan, r.get("status"), sum, r.get("premium"), app.get("effectiveDate"));
				else
					History.rider(h, v, plan, app.get("occupationType"), r.get("contract"), sum);
			}
			// Set for every counted case, even one without riders.
			h.set("atHQ", "Y");
		}
		return History.result(h);
	}
}
