package rte.search.master.mstnewcase;

import java.util.Vector;

import manit.M;
import manit.Record;
import rte.Mrte;
import rte.search.History;
import rte.search.MasicSearch;
import rte.search.Masters;
import utility.text.ThaiConsonant;

/**
 * The SR (dependent) rider sums a person already has on the masters. Parameter: Vector {policy
 * number (left out), Vector of nameIDs}. Result: the sum of riderSum of the in-force SR riders of
 * the person's ordinary policies.
 */
public class MstDpdUnit extends Mrte
{
	/**
	 * SR is the riderType appended to the policy number to form the rider's key 0.
	 */
	public static final String SR = ThaiConsonant.TIGER + ThaiConsonant.BOAT;

	public boolean paramOK(Object param)
	{
		return param instanceof Vector && ((Vector) param).size() >= 2;
	}

	public Object result(Object param) throws Exception
	{
		Vector v = (Vector) param;
		String self = History.str(v.elementAt(0));
		Vector ids = History.vec(v.elementAt(1));
		// The total is kept as a number string and added with M.addnum, starting from "0".
		String sum = "0";
		for (int i = 0; i < ids.size(); i++) {
			Vector pol = MasicSearch.records("ordmast@mstpolicy", 1, History.str(ids.elementAt(i)));
			for (int j = 0; j < pol.size(); j++) {
				Record m = (Record) pol.elementAt(j);
				String no = Masters.val(m, "policyNo"), st = Masters.val(m, "policyStatus1");
				// The policy being checked and the ended policies are left out.
				if (no.equals(self) || (st.length() > 0 && History.ENDED.indexOf(st.charAt(0)) >= 0))
					continue;
				Vector rd = MasicSearch.records("rider@mstpolicy", 0, no + SR);
				for (int k = 0; k < rd.size(); k++) {
					String rs = Masters.val((Record) rd.elementAt(k), "riderStatus");
					// A blank riderStatus counts as in force.
					if (rs.length() == 0 || History.ENDED.indexOf(rs.charAt(0)) < 0)
						sum = M.addnum(sum, Masters.val((Record) rd.elementAt(k), "riderSum"));
				}
			}
		}
		return sum;
	}
}
