package rte.search.branch.newcase;

import java.util.Vector;

import rte.Mrte;
import rte.search.History;
import rte.search.MasicSearch;

/**
 * A person's new cases at the branches, for the ordinary checker. Parameter: Vector {ID number,
 * Vector of name pairs {first, last}}. Result: Vector[3] of record bytes: 0 the cases
 * (nbapplication@cbranch of the person's nbinsured rows), 1 their riders (nbrider), 2 their
 * guardians (nbguardian).
 */
public class OrdNewCase extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof Vector && ((Vector) param).size() >= 2;
	}

	public Object result(Object param) throws Exception
	{
		Vector v = (Vector) param;
		Vector[] out = {new Vector(), new Vector(), new Vector()};
		Vector cases = History.branchCases(History.str(v.elementAt(0)), History.vec(v.elementAt(1)));
		// Unlike the other branch searches, no case is skipped here, whether own or issued. The
		// three lists line up only by case order, not by index.
		for (int i = 0; i < cases.size(); i++) {
			String tp = (String) cases.elementAt(i);
			out[0].addAll(MasicSearch.bytes("nbapplication@cbranch", 0, tp));
			out[1].addAll(MasicSearch.bytes("nbrider@cbranch", 0, tp));
			out[2].addAll(MasicSearch.bytes("nbguardian@cbranch", 0, tp));
		}
		return out;
	}
}
