package rte.search.underwrite.checker;

import java.util.Vector;

import rte.Mrte;

/**
 * Parameter: Vector {plan type, ID card number}. Result: Boolean.TRUE when the person of the ID
 * card number has a yellow card in force.
 */
public class RteHaveYC extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof Vector && ((Vector) param).size() >= 2;
	}

	public Object result(Object param) throws Exception
	{
		Vector p = (Vector) param;
		// Only entry 1 is read; the plan type is ignored.
		String id = String.valueOf(p.elementAt(1));
		// A blank ID number gives FALSE without a search; names are not used.
		return Boolean.valueOf(id.trim().length() > 0 && YellowCard.cards(id, "", "").size() > 0);
	}
}
