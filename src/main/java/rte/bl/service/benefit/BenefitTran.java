package rte.bl.service.benefit;

import java.util.Vector;

import insure.Insure;
import manit.Mrecord;
import rte.Mrte;
import rte.search.Masters;

/**
 * The next payment a policy's benefit transfer covers. Parameter: {kind, policy number, date,
 * pay period, flag}. Result: Object[] {Vector of String[] {policyNo, pay year, pay date, premium}}:
 * one row for the period after the given one (its policy year, its due date from the master's
 * effective date and mode, and the master's lifePremium); empty when the master is not found.
 */
public class BenefitTran extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof String[] && ((String[]) param).length >= 4;
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		Vector v = new Vector();
		Mrecord m = Masters.master(p[1].trim());
		if (m != null) {
			String mode = Masters.val(m, "mode");
			// The pay year is the first two characters of the period that follows the given one.
			String next = Insure.nextPayPeriod(Masters.period(p[3]), mode);
			// The due date comes from the master's mode and effective date.
			v.addElement(new String[] {p[1].trim(), next.substring(0, 2), Insure.dueDate(mode, Masters.val(m, "effectiveDate"), next),
					Masters.val(m, "lifePremium")});
		}
		// The Vector is always wrapped in an Object[], even when it is empty.
		return new Object[] {v};
	}
}
