package rte.bl.grouplife.mortgage;

import manit.Masic;
import manit.Mrecord;
import utility.support.DateInfo;

/**
 * Marks a mortgage (MRTA) application issued as a certificate: updateToCert sets the process
 * status of the application (certprocess@mortgage, key applicationNo) to "C" on today's date.
 */
public class UpdateCertProcess
{
	/**
	 * year is not used. The method returns false when the file cannot be opened or no application
	 * matches.
	 */
	public boolean updateToCert(String applicationNo, String year)
	{
		Mrecord m = Masic.opens("certprocess@mortgage");
		if (m.lastError() != 0 || !m.equal(applicationNo))
			return false;
		m.set("status", "C");
		m.set("statusDate", DateInfo.sysDate());
		return m.update();
	}
}
