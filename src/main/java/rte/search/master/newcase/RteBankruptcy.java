package rte.search.master.newcase;

import java.util.Vector;

import rte.Mrte;
import rte.search.master.mstnewcase.MstBankrupt;

/**
 * The new case form of MstBankrupt. Parameter: Object[] {ID number, String[] {first, last} per
 * name}. Result: Boolean.TRUE when the person is on the bankruptcy list.
 */
public class RteBankruptcy extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof Object[] && ((Object[]) param).length >= 1;
	}

	public Object result(Object param) throws Exception
	{
		Object[] p = (Object[]) param;
		Vector names = new Vector();
		// Elements after the ID number that are not String[] are dropped. A null ID number is
		// passed as "".
		for (int i = 1; i < p.length; i++)
			if (p[i] instanceof String[])
				names.addElement(p[i]);
		return new MstBankrupt().result(new Object[] {p[0] == null ? "" : p[0].toString(), names});
	}
}
