package rte.search.master.mstnewcase;

import java.util.Vector;

import manit.Record;
import rte.Mrte;
import rte.search.MasicSearch;
import rte.search.Masters;

/**
 * The master records of a person's nameIDs, for the new case checkers. Parameter: Vector of
 * nameIDs (as GetNameID gives them). Result: Vector[5] of record bytes: 0 ordmast, 1 indmast,
 * 2 whlmast (by nameID), 3 the riders (rider@mstpolicy) and 4 the guardians (guardian@mstpolicy)
 * of those ordinary policies.
 */
public class MasterOrd extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof Vector;
	}

	public Object result(Object param) throws Exception
	{
		Vector ids = (Vector) param;
		Vector[] v = {new Vector(), new Vector(), new Vector(), new Vector(), new Vector()};
		// The index of each type here is also its slot in v.
		String[] types = {"O", "I", "W"};
		for (int i = 0; i < ids.size(); i++) {
			String id = ids.elementAt(i).toString().trim();
			for (int t = 0; t < types.length; t++) {
				Vector recs = MasicSearch.records(Masters.table(types[t]), 1, id);
				for (int j = 0; j < recs.size(); j++) {
					Record m = (Record) recs.elementAt(j);
					v[t].addElement(m.getBytes());
					// Riders and guardians are read for ordinary masters only. A policy found
					// under two nameIDs is added twice, with its riders and guardians.
					if (t == 0) {
						String pol = Masters.val(m, "policyNo");
						v[3].addAll(MasicSearch.bytes("rider@mstpolicy", 0, pol));
						v[4].addAll(MasicSearch.bytes("guardian@mstpolicy", 0, pol));
					}
				}
			}
		}
		return v;
	}
}
