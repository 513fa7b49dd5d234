package rte.bl.branch.newcase;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import rte.Mrte;
import rte.search.Masters;
import utility.support.DateInfo;

/**
 * Submits the first premium of a bank channel case. Parameter: Vector {"N", branch, bank code,
 * pay date, first pay, temp policy number, premium due, total premium, branch code, Vector}. A
 * submit row goes to dsubmit@cbranch (submit number = branch + date + time, receipt number = temp
 * policy number + "0101") and the case is marked C, its premium in, with that receipt number as
 * its tempRpNo (CInsertApplication:291 takes the submit by it). Result: the submit number.
 */
public class HrteSubmit extends Mrte
{
	public boolean paramOK(Object param)
	{
		// Only indices 0 to 8 are read; the trailing Vector is not.
		return param instanceof Vector && ((Vector) param).size() >= 9;
	}

	public Object result(Object param) throws Exception
	{
		Vector v = (Vector) param;
		String branch = s(v, 1), temp = s(v, 5), payDate = s(v, 3);
		Mrecord d = Masic.opens("dsubmit@cbranch");
		if (d.lastError() != 0)
			exit("Cannot open dsubmit@cbranch");
		// The submit number is the branch padded to 3, today's date from its third character, then
		// the first three characters of the time.
		String submitNo = Masters.pad(branch, 3) + DateInfo.sysDate().substring(2) + DateInfo.sysTime(0).substring(0, 3);
		Masters.blank(d);
		d.set("submitNo", submitNo);
		// The receipt number ends in "0101", the same as payPeriod; the application's tempRpNo
		// gets this same value so the submit can be found from the case.
		d.set("rpNo", temp + "0101");
		d.set("sequenceRpno", "1");
		d.set("forBranch", s(v, 8));
		d.set("submitBranch", branch);
		d.set("payDate", payDate);
		d.set("tempPolicyNo", temp);
		d.set("payPeriod", "0101");
		d.set("premium", s(v, 6));
		d.set("sysDate", DateInfo.sysDate());
		// The status at index 0 becomes both the current and the original status.
		d.set("currentStatus", s(v, 0));
		d.set("originalStatus", s(v, 0));
		d.set("ownerSalesID", s(v, 2));
		if (!d.insert())
			exit("Insert dsubmit error : " + d.lastError());
		Mrecord app = Masic.opens("nbapplication@cbranch");
		// When no application row matches, the submit row still stands and its number is returned.
		if (app.equal(temp)) {
			app.set("applicationStatus", "C");
			app.set("tempRpNo", temp + "0101");
			app.update();
		}
		return submitNo;
	}

	static String s(Vector v, int i)
	{
		// Null elements become "", so a missing field is written blank.
		return v.elementAt(i) == null ? "" : v.elementAt(i).toString().trim();
	}
}
