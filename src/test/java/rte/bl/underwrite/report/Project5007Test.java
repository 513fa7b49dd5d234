/*
 * Seeds a free-look policy with a job 17 post-underwriting row of status 15, runs Project5007 and
 * checks that flp.txt in the working directory opens with that policy.
 */
package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A free-look job 17 closed with REJECT (15, as StatusID gives it) is listed. */
public class Project5007Test
{
	@TempDir
	File data;

	/**
	 * Runs before each test so the store points at that test's temporary directory.
	 */
	@BeforeEach
	void setUp()
	{
		System.setProperty("masic.data", data.getPath());
	}

	@Test
	void jobRejectedWith15IsListed() throws Exception
	{
		row("freelook@cunderwrite", new String[] { "policyNo", "P0000001", "freelookDate", "25550101" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "P0000001", "policyStatus1", "I" });
		row("postunderwrt@cunderwrite", new String[] { "employeeID", "00000001", "policyNo", "P0000001", "receiveDate", "25550102",
			"jobNo", "17", "postStatus", "15", "postStatusDate", "25550110" });
		File out = new File("flp.txt");
		try {
			Project5007.main(new String[0]);
			assertTrue(new String(Files.readAllBytes(out.toPath())).startsWith("P0000001:"));
		} finally {
			// The output sits in the working directory, so it is removed even when the check
			// fails.
			out.delete();
		}
	}
}
