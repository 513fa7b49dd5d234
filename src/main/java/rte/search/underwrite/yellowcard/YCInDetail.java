package rte.search.underwrite.yellowcard;

import java.util.Vector;

import manit.Record;
import manit.rte.Result;
import manit.rte.Task;
import rte.search.underwrite.checker.YellowCard;

/**
 * The yellow cards in force of a person in detail. Parameter: {Boolean, ID card number,
 * first name, last name, birth date}. Result: Vector of the cards (yellowinfo records as bytes).
 */
public class YCInDetail implements Task
{
	public Result execute(Object param)
	{
		if (!(param instanceof Object[]) || ((Object[]) param).length < 4)
			return new Result("YCInDetail: parameter is {Boolean, idNo, firstName, lastName, birthDate}", -1);
		return execute((Object[]) param);
	}

	public Result execute(Object[] p)
	{
		try {
			Vector cards = YellowCard.cards((String) p[1], (String) p[2], (String) p[3]);
			Vector v = new Vector();
			for (int i = 0; i < cards.size(); i++)
				v.addElement(((Record) cards.elementAt(i)).getBytes());
			return new Result(v, 0);
		}
		catch (Exception e) {
			return new Result(e.toString(), -1);
		}
	}
}
