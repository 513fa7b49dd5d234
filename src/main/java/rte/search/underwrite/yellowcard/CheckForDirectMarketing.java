package rte.search.underwrite.yellowcard;

import java.util.Vector;

import manit.Record;
import rte.Mrte;
import rte.search.underwrite.checker.YellowCard;

/**
 * The yellow cards in force of a direct marketing customer. Parameter: {first name, last name,
 * ID card number, option}. Result: Vector of the cards (yellowinfo records as bytes); empty when
 * the person has none.
 */
public class CheckForDirectMarketing extends Mrte
{
	public boolean paramOK(Object param)
	{
		// The option slot is not read.
		return param instanceof String[] && ((String[]) param).length >= 3;
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		// The cards are looked up by ID card number first, then by first and last name.
		Vector cards = YellowCard.cards(p[2], p[0], p[1]);
		Vector v = new Vector();
		for (int i = 0; i < cards.size(); i++)
			v.addElement(((Record) cards.elementAt(i)).getBytes());
		return v;
	}
}
