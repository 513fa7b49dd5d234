package rte.bl.master;

import java.util.Vector;

import rte.Mrte;
import rte.search.MasicSearch;

/**
 * The premiums of a policy as the master maintenance screen has edited it. Parameter: {policy
 * type, policy number, sex, master record bytes, rider part, extra premium part} (a part is empty
 * when unchanged, else {table, keys, "U", Vector of record bytes, user, log type}). The riders are
 * the edited ones, else the policy's own (rider@mstpolicy). Result: Vector of String[] {type,
 * premium, extra premium} as RteMasterServicePremium gives them, the main plan first.
 */
public class BlRteMaintainPremium extends Mrte
{
	public boolean paramOK(Object param)
	{
		// p[3] must be the master bytes. p[4], the rider part, may be empty or not a Vector.
		return param instanceof Object[] && ((Object[]) param).length >= 5 && ((Object[]) param)[3] instanceof byte[];
	}

	public Object result(Object param) throws Exception
	{
		Object[] p = (Object[]) param;
		Vector part = p[4] instanceof Vector ? (Vector) p[4] : new Vector();
		// Element 3 of the rider part holds the edited rider bytes. Otherwise the riders are read
		// by policy number p[1].
		Vector riders = part.size() > 3 && part.elementAt(3) instanceof Vector ? (Vector) part.elementAt(3)
				: MasicSearch.bytes("rider@mstpolicy", 0, p[1].toString().trim());
		// The pay period is fixed at "0101", so the extras are those of year 01.
		return RteMasterServicePremium.premiums((byte[]) p[3], riders, "0101");
	}
}
