/*
 * Writes an application and one submission held only in dsubmitss, and checks that
 * TestInfo.getPaidAmount counts it as 500.00 paid.
 */
package rte.bl.underwrite.newcase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A case's paid amount counts its submission held in dsubmitss, read with dsubmit's fields. */
public class TestInfoTest
{
	@TempDir
	File data;

	@Test
	void submissionInDsubmitssIsPaid() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "payDate", "25671210", "planCode", "0001" });
		row("dsubmitss@cbranch", new String[] { "submitNo", "000000000001", "rpNo", "R00000000001", "sequenceRpno", "001",
			"tempPolicyNo", "T0000001", "payDate", "25671210", "premium", "500", "paymentID", "0", "submitBranch", "001", "originalStatus", "N" });
		// The regex strips leading zeros but keeps one digit before the point, so a zero-padded
		// 500.00 compares as 500.00 and 0.00 stays 0.00.
		assertEquals("500.00", TestInfo.getPaidAmount("T0000001").replaceFirst("^0+(?=\\d)", ""));
	}
}
