package rte.search.underwrite.newcase;

import rte.Mrte;

/**
 * The new case form of rte.search.underwrite.checker.CheckYC. Parameter: Object[] {ID number,
 * String[] {first, last} per name}. Result: Boolean.TRUE when the person has a yellow card in force.
 */
public class CheckYC extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof Object[] && ((Object[]) param).length >= 1;
	}

	public Object result(Object param) throws Exception
	{
		// Builds the same ID and name vectors as the refuse check does.
		Object[] p = CheckRefuseYC.checkerParam((Object[]) param);
		// The checker takes a blank Character before the ID and name vectors.
		return new rte.search.underwrite.checker.CheckYC().result(new Object[] {new Character(' '), p[0], p[1]});
	}
}
