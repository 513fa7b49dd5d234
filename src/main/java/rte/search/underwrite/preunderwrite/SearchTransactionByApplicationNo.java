package rte.search.underwrite.preunderwrite;

import java.util.Vector;

import rte.Mrte;

/**
 * The whole transaction of an application. Parameter: the application number. Result: Vector
 * (see Transactions.of) of the month that holds it, with slot 7 the payer's record bytes or null
 * (as BLTransaction.searchTransactionByApplicationNo reads it); status 1 when no month does.
 */
public class SearchTransactionByApplicationNo extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof String;
	}

	public Object result(Object param) throws Exception
	{
		String appNo = ((String) param).trim();
		String yymm = Transactions.yymmOf(appNo);
		// Status 1 means that no application month holds the number.
		if (yymm == null)
			exit("Application not found : " + appNo, 1);
		Vector v = Transactions.of(yymm, appNo);
		// Slot 7 is the payer Vector from Transactions.of; it is replaced by its first record's
		// bytes, or by null when there is none.
		Vector payer = (Vector) v.elementAt(7);
		v.setElementAt(payer.isEmpty() ? null : payer.elementAt(0), 7);
		return v;
	}
}
