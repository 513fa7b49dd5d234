package rte.bl.branch.newcase;

import manit.Masic;
import manit.Mrecord;
import rte.Mrte;

/**
 * A sales person's record (person@sales, key salesID) as bytes. Parameter: the salesID, or
 * {branch or date, salesID}. With withPrename the name fields of name@sales (by the person's
 * nameID) are set into the record where it has them.
 */
public class GetBySalesID extends Mrte
{
	public boolean withPrename = true;

	public boolean paramOK(Object param)
	{
		return param instanceof String || (param instanceof String[] && ((String[]) param).length >= 1);
	}

	public Object result(Object param) throws Exception
	{
		String id = param instanceof String ? (String) param : ((String[]) param)[((String[]) param).length - 1];
		Mrecord p = Masic.opens("person@sales");
		if (p.lastError() != 0 || !p.equal(id.trim()))
			exit("sales not found " + id, 1);
		if (withPrename && p.layout().hasField("nameID")) {
			Mrecord n = Masic.opens("name@sales");
			if (n.lastError() == 0 && n.equal(p.get("nameID")))
				p.set(n);
		}
		return p.getBytes();
	}
}
