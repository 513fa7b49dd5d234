package rte.search.master.mstnewcase;

import java.util.Vector;

import manit.Record;
import rte.Mrte;
import rte.search.History;
import rte.search.MasicSearch;
import rte.search.Masters;

/**
 * A person's ordinary policies, for the industrial checker. Parameter: Vector {birth date, Vector
 * of nameIDs}. Result: String[] {"Y"} when one of them has ended with a problem (status D, # or *),
 * else the Vector of their policy numbers (for the claim check).
 */
public class OrdMasterForInd extends Mrte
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
		for (int i = 0; i < ids.size(); i++) {
			Vector pol = MasicSearch.records("ordmast@mstpolicy", 1, History.str(ids.elementAt(i)));
			for (int j = 0; j < pol.size(); j++) {
				Record m = (Record) pol.elementAt(j);
				String st = Masters.val(m, "policyStatus1");
				// A status of D, # or * on any policy returns {"Y"} at once and drops the numbers
				// gathered so far. Other statuses, ended or not, go into the list.
				if (st.length() > 0 && "D#*".indexOf(st.charAt(0)) >= 0)
					return new String[] {"Y"};
				out.addElement(Masters.val(m, "policyNo"));
			}
		}
		return out;
	}
}
