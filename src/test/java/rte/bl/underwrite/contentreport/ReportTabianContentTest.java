package rte.bl.underwrite.contentreport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The IC claim report groups a policy under the IC code the RteGetICNO task gives its claim number. */
public class ReportTabianContentTest
{
	@TempDir
	File data;

	@Test
	void aPolicyTakesTheCodeOfItsClaimNumber() throws Exception
	{
		// The data folder is the empty temp folder, so the claim row written below is the one row
		// the IC lookup can find.
		System.setProperty("masic.data", data.getPath());
		row("claimnumber@unwqueueing", new String[] { "claimNo", "01", "policyNo", "10000001" });
		assertEquals("93", new ReportTabianContent().getICNO("10000001"));
	}
}
