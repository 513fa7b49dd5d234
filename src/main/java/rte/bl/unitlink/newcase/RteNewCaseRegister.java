package rte.bl.unitlink.newcase;

import java.util.ArrayList;
import java.util.Vector;

import layout.unitlink.newcase.Runitlink_register;
import manit.Record;
import rte.Mrte;
import rte.bl.dataaccess.BeanRecord;
import rte.search.MasicSearch;
import rte.search.Masters;

/**
 * The unit-linked registrations of an application. Parameter: Vector {kind, application number,
 * yymm}. Result: ArrayList of Runitlink_register, the unitlink_register@unitlink rows of that
 * application and month (key applicationNo yymm).
 */
public class RteNewCaseRegister extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof Vector && ((Vector) param).size() >= 3;
	}

	public Object result(Object param) throws Exception
	{
		Vector v = (Vector) param;
		// Element 0, the kind, is not read.
		String app = v.elementAt(1).toString().trim(), yymm = v.elementAt(2).toString().trim();
		ArrayList out = new ArrayList();
		// The key is the application number padded to nine characters, followed by yymm.
		Vector r = MasicSearch.records("unitlink_register@unitlink", 4, rte.search.Masters.pad(app, 9) + yymm);
		for (int i = 0; i < r.size(); i++) {
			Record x = (Record) r.elementAt(i);
			// Rows are filtered on yymm again, so a row found by the key but from another month is
			// dropped. A blank yymm keeps every row of the application.
			if (yymm.length() == 0 || Masters.val(x, "yymm").equals(yymm))
				out.add(BeanRecord.toBean(x, Runitlink_register.class));
		}
		return out;
	}
}
