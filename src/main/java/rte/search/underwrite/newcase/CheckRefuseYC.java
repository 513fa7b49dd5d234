package rte.search.underwrite.newcase;

import java.util.Vector;

import rte.Mrte;

/**
 * The new case form of rte.search.underwrite.checker.CheckRefuseYC. Parameter: Object[] {ID
 * number, String[] {first, last} per name}. Result: Boolean.TRUE when the person has a yellow card
 * in force that declined or restricted a case.
 */
public class CheckRefuseYC extends Mrte
{
	public boolean paramOK(Object param)
	{
		// Only the ID slot is required; the name slots may be absent.
		return param instanceof Object[] && ((Object[]) param).length >= 1;
	}

	public Object result(Object param) throws Exception
	{
		return new rte.search.underwrite.checker.CheckRefuseYC().result(checkerParam((Object[]) param));
	}

	/** {Vector ID numbers, Vector names} as the checker tasks take them. */
	static Object[] checkerParam(Object[] p)
	{
		Vector ids = new Vector(), names = new Vector();
		// A null or blank ID number adds no ID, leaving only the names to match on.
		if (p[0] != null && p[0].toString().trim().length() > 0)
			ids.addElement(p[0].toString().trim());
		// Only String[] entries count as names; anything else after the ID is dropped.
		for (int i = 1; i < p.length; i++)
			if (p[i] instanceof String[])
				names.addElement(p[i]);
		return new Object[] {ids, names};
	}
}
