package rte.search.receipt;

import java.util.Vector;

import rte.Mrte;

/**
 * The paid receipts of a policy (current status P, B or E, as CheckRPRider and ListS80 count
 * them). Parameter: {policy type, policy number, number of periods ("999" for all)}. Result:
 * Vector {Vector of the receipt control records as bytes, the last ones when fewer than all are
 * asked}.
 */
public class SearchPaymentInSpecifyTime extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof String[] && ((String[]) param).length >= 3;
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		Vector paid = Receipts.byPolicy(p[0], p[1], "PBE");
		// The "0" prefix turns an empty count into 0, which keeps all; "12" keeps the last twelve
		// in pay period order. Text that is not a number throws NumberFormatException.
		int n = Integer.parseInt("0" + p[2].trim());
		while (n > 0 && paid.size() > n)
			paid.removeElementAt(0);
		Vector v = new Vector();
		v.addElement(paid);
		return v;
	}
}
