package rte.bl.adc;

import manit.Masic;
import manit.Mrecord;
import utility.support.DateInfo;

/**
 * The movements of a bank application (bankmovement@adc): updateMovement sets the movement
 * status of the application of a bank branch.
 */
public class BankApp
{
	public static boolean updateMovement(String branch, String tempPolicyNo, String userID, char status)
	{
		Mrecord m = Masic.opens("bankmovement@adc");
		if (m.lastError() != 0)
			return false;
		// The key is branch + tempPolicyNo. A found record is updated; otherwise a new one is
		// inserted.
		boolean found = m.equal(branch + tempPolicyNo);
		if (!found)
			m.set(' ');
		m.set("branch", branch);
		m.set("tempPolicyNo", tempPolicyNo);
		m.set("status", String.valueOf(status));
		m.set("userID", userID);
		m.set("statusDate", DateInfo.sysDate());
		return found ? m.update() : m.insert();
	}
}
