import static manit.TestData.row;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs that rebuild a policy's first receipts from the count of first payments (appln docMedical, one character). */
public class FirstPayReceiptsTest
{
	@TempDir
	File data;

	/** An industrial policy whose application counts 4 first payments gets 4 receipts. */
	@Test
	void industrialCheckBuildsOneReceiptAPayment()
	{
		System.setProperty("masic.data", data.getPath());
		// The daily firstPay (4) and appln firstPay (2) differ on purpose; the receipts must
		// follow appln docMedical.
		row("daily255610@cunderwrite", new String[] { "regionCode", "001", "policyType", "I", "policyDate", "15", "branch", "001",
			"policyNo", "40000001", "firstPay", "4", "yymm", "6710", "applicationNo", "000000001" });
		row("indmast@mstpolicy", new String[] { "policyNo", "40000001" });
		row("appln6710@cunderwrite", new String[] { "applicationNo", "000000001", "policyNo", "40000001", "firstPay", "2",
			"docMedical", "4", "effectiveDate", "25561001", "payDate", "25561001", "lifePremium", "100", "rpNo", "000000000000" });
		CheckIND.main(new String[] { "255610" });
		Mrecord rc = Masic.opens("irctrl@receipt");
		String periods = "";
		for (boolean b = rc.first(); b; b = rc.next())
			periods += rc.get("payPeriod") + " ";
		// Four monthly periods from 255610, crossing into 2557 after December.
		assertEquals("255610 255611 255612 255701 ", periods);
	}
}
