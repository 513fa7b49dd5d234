package rte.bl.branch.newcase;

import manit.Masic;
import manit.Mrecord;
import utility.support.DateInfo;

/**
 * The premium adjustment of a new case application: made with (approved, tempPolicyNo), it
 * marks the application's adjustment record (adjustment@cbranch, key tempPolicyNo) approved
 * ("A") or cancelled ("C") on today's date.
 */
public class Adjustment
{
	public Adjustment(boolean approve, String tempPolicyNo)
	{
		// Nothing is written when the adjustment file cannot be opened or holds no row for
		// tempPolicyNo, and the caller gets no sign of it.
		Mrecord a = Masic.opens("adjustment@cbranch");
		if (a.lastError() != 0 || !a.equal(tempPolicyNo))
			return;
		a.set("status", approve ? "A" : "C");
		a.set("statusDate", DateInfo.sysDate());
		a.update();
	}
}
