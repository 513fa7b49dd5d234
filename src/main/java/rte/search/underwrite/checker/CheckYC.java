package rte.search.underwrite.checker;

import java.util.Vector;

import rte.CheckParam;
import rte.Mrte;

/**
 * Parameter: {Character plan type, Vector of ID card numbers, Vector of names {first, last}}
 * (one entry a person). Result: Boolean.TRUE when one of the persons has a yellow card in force;
 * for investment (plan type 'U') only cards of the financial kind count.
 */
public class CheckYC extends Mrte
{
	public boolean paramOK(Object param)
	{
		return CheckParam.checkObjectArray(param, 3);
	}

	public Object result(Object param) throws Exception
	{
		Object[] p = (Object[]) param;
		Vector cards = YellowCard.cards((Vector) p[1], (Vector) p[2]);
		// A plan type that is not a Character, or any other letter, lets every card in force
		// count.
		boolean unit = p[0] instanceof Character && ((Character) p[0]).charValue() == 'U';
		// For 'U' only financial cards count; otherwise the first card found gives TRUE.
		for (int i = 0; i < cards.size(); i++)
			if (!unit || YellowCard.financial((manit.Record) cards.elementAt(i)))
				return Boolean.TRUE;
		return Boolean.FALSE;
	}
}
