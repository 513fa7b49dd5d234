package rte.search.master.log;

import manit.Masic;
import manit.Mrecord;
import rte.Mrte;

/**
 * Clears the invalid marks of a policy after the master was put right. Parameter: {policy type,
 * policy number, user ID}. Its masterinvalid@mstlogfile rows are removed and the change logged.
 * Result: Integer, the rows removed.
 */
public class ClearMasterInvalid extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof Object[] && ((Object[]) param).length == 3;
	}

	public Object result(Object param) throws Exception
	{
		Object[] p = (Object[]) param;
		String type = p[0].toString().trim(), pol = p[1].toString().trim();
		Mrecord inv = Masic.opens("masterinvalid@mstlogfile");
		if (inv.lastError() != 0)
			exit("Cannot open masterinvalid@mstlogfile");
		inv.start(0);
		// The key is the first letter of the type (a space when the type is empty) followed by the
		// policy number, e.g. type "Ord" and policy "123" give "O123".
		String key = (type.length() > 0 ? type.substring(0, 1) : " ") + pol;
		int n = 0;
		// The key is sought again after each delete, so the loop runs until no row with that key
		// is left.
		while (inv.equal(key))
			if (inv.delete())
				n++;
			else
				exit("Delete masterinvalid error : " + inv.lastError());
		// The log row is written even when no row was removed.
		ProcessMasterAndLog.log(type, pol, "masterinvalid@mstlogfile", p[2].toString().trim(), "D", "V");
		return new Integer(n);
	}
}
