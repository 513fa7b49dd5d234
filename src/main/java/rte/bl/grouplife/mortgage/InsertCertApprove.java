package rte.bl.grouplife.mortgage;

import manit.Masic;
import manit.Mrecord;
import manit.Record;

/**
 * Writes the certificate of an approved mortgage (MRTA) application: insertCert copies the
 * application record's fields into certapprove@mortgage with the month and the policy number.
 */
public class InsertCertApprove
{
	public boolean insertCert(String yymm, String policyNo, Record appln) throws Exception
	{
		Mrecord c = Masic.opens("certapprove@mortgage");
		if (c.lastError() != 0)
			throw new Exception("cannot open certapprove@mortgage");
		// Fields that appln does not fill are stored as spaces.
		c.set(' ');
		c.set(appln);
		// yymm is written only where the layout has it, while policyNo is always written.
		if (c.layout().hasField("yymm"))
			c.set("yymm", yymm);
		c.set("policyNo", policyNo);
		return c.insert();
	}
}
