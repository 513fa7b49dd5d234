package rte.search.underwrite.checker;

import java.util.Vector;

import manit.Record;
import rte.Mrte;

/**
 * Parameter: Vector of ID card numbers. Result: Boolean.TRUE when one of them has a yellow card
 * in force whose health code is an HIV code.
 */
public class CheckHIVPositive extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof Vector;
	}

	public Object result(Object param) throws Exception
	{
		// No names are given, so persons are found by ID number only.
		Vector cards = YellowCard.cards((Vector) param, null);
		// Matches "HIV" anywhere in the health code, in any case.
		for (int i = 0; i < cards.size(); i++)
			if (((Record) cards.elementAt(i)).get("healthCode").toUpperCase().indexOf("HIV") >= 0)
				return Boolean.TRUE;
		return Boolean.FALSE;
	}
}
