/*
 * Calls insertAlteration directly on an UpdateRiderOfferEndorsed instance, after setting its
 * changePeriod to the policy's payPeriod 0201. It checks that a policy with no rider rows leaves
 * the alrider file empty.
 */
package rte.bl.underwrite.postunderwrite;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** UpdateRiderOfferEndorsed: the alteration of a rider-offer endorsement lists the policy's riders. */
public class UpdateRiderOfferEndorsedTest
{
	@TempDir
	File data;

	@Test
	void thePlanGetsNoRiderLine() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// Policy number and endorse date are both 25671115, so the alrider25671115 name checked
		// below fits either value.
		row("endorsed@cunderwrite", new String[] { "policyNo", "25671115", "endorseNo", "000001", "endorseDate", "25671115" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "25671115", "planCode", "EN10", "nameID", "N1", "lifePremium", "3000", "payPeriod", "0201" });
		row("name@mstperson", new String[] { "nameID", "N1", "personID", "P1" });
		row("person@mstperson", new String[] { "personID", "P1" });
		UpdateRiderOfferEndorsed u = new UpdateRiderOfferEndorsed();
		u.changePeriod = "0201";
		u.insertAlteration("25671115", "25671115", "000001", "U1");
		// first returns false because the table holds no row at all.
		assertFalse(Masic.opens("alrider25671115@srvservice").first());
	}
}
