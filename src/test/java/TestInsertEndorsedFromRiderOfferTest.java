/*
 * Feeds TestInsertEndorsedFromRiderOffer one receipt number. It checks that the receipt's policy
 * gets an endorsed row and an endorsedrider row for the rider that warn_rideroffer255601 offers.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** TestInsertEndorsedFromRiderOffer (its main): a receipt's rider offer becomes an endorsement with its rider. */
public class TestInsertEndorsedFromRiderOfferTest
{
	@TempDir
	File data;

	// the rider offered for the pay period is stored with the endorsement
	@Test
	void offeredRiderIsStored()
	{
		System.setProperty("masic.data", data.getPath());
		row("dsubmit_rideroffer@receipt", new String[] { "rpNo", "R00000000001" });
		// The receipt's payPeriod 0201 matches the payPeriod of the warn_rideroffer255601 row for
		// the same policy.
		row("orctrl@receipt", new String[] { "rpNo", "R00000000001", "policyNo", "10000001", "currentStatus", "B", "mode", "1",
			"effectiveDate", "25550101", "payPeriod", "0201" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001" });
		row("warn_rideroffer255601@receipt", new String[] { "policyNo", "10000001", "payPeriod", "0201", "riderType", "AC02",
			"riderPremium", "500", "riderSum", "100000" });
		TestInsertEndorsedFromRiderOffer.main(new String[] { "R00000000001" });
		assertTrue(Masic.opens("endorsed@cunderwrite").equal("10000001"));
		Mrecord r = Masic.opens("endorsedrider@cunderwrite");
		// The rider key is policy number 10000001, then 000000, then rider type AC02.
		assertTrue(r.equal("10000001000000AC02"));
		// This is riderSum 100000 zero-padded to nine digits.
		assertEquals("000100000", r.get("newSum"));
	}
}
