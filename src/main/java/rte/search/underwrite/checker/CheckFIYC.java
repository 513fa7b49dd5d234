package rte.search.underwrite.checker;

import java.util.Vector;

import manit.Record;
import rte.CheckParam;
import rte.Mrte;

/**
 * Parameter: {Vector of ID card numbers, Vector of names {first, last}}. Result: Boolean.TRUE when
 * one of the persons has a yellow card in force of the financial kind (health code FI or BA).
 */
public class CheckFIYC extends Mrte
{
	public boolean paramOK(Object param)
	{
		return CheckParam.checkObjectArray(param, 2);
	}

	public Object result(Object param) throws Exception
	{
		Object[] p = (Object[]) param;
		// ID numbers and names are paired by position; a shorter list is filled with blanks.
		Vector cards = YellowCard.cards((Vector) p[0], (Vector) p[1]);
		// Stops at the first financial card; no cards gives FALSE.
		for (int i = 0; i < cards.size(); i++)
			if (YellowCard.financial((Record) cards.elementAt(i)))
				return Boolean.TRUE;
		return Boolean.FALSE;
	}
}
