package rte.bl.unitlink.newcase;

import java.util.Vector;

import layout.unitlink.newcase.NewCasePayment;
import manit.Masic;
import manit.Mrecord;
import manit.Record;
import rte.Mrte;
import rte.bl.dataaccess.BeanRecord;

/**
 * Records a new unit-linked case's online payment (newcase_payonline@unitlink). Parameter: Vector
 * {"I" insert or "U" update, NewCasePayment}. The update finds the row by its reference1. Result:
 * the row's reference1.
 */
public class RteNewCasePayment extends Mrte
{
	public boolean paramOK(Object param)
	{
		// Element 0 only needs a toString. Its value is not checked here.
		return param instanceof Vector && ((Vector) param).size() >= 2 && ((Vector) param).elementAt(1) instanceof NewCasePayment;
	}

	public Object result(Object param) throws Exception
	{
		Vector v = (Vector) param;
		String op = v.elementAt(0).toString().trim();
		Record r = BeanRecord.toRecord(v.elementAt(1), "newcase_payonline@unitlink");
		Mrecord m = Masic.opens("newcase_payonline@unitlink");
		if (m.lastError() != 0)
			exit("Cannot open newcase_payonline@unitlink");
		// reference1 comes from the converted record, so it carries the layout's padding. It is
		// trimmed only in messages and in the result.
		String ref = r.get("reference1");
		boolean ok;
		// Any op other than "U", not only "I", inserts.
		if (op.equals("U")) {
			m.start(0);
			// An update needs an existing row with this reference1. equal positions the record
			// before set and update.
			if (!m.equal(ref))
				exit("Payment not found : " + ref.trim());
			m.set(r);
			ok = m.update();
		}
		else
			ok = m.insert(r);
		if (!ok)
			exit("Write newcase_payonline error : " + m.lastError());
		return ref.trim();
	}
}
