/*
 * Seeds an application that has an attachment and its branch application with approveLocation P,
 * then runs Project5523 and checks the third colon-separated field of 5523.txt.
 */
package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import utility.support.DateInfo;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class Project5523Test
{
	@TempDir
	File data;

	// Project5523: a P-approval case whose application has an attachment is exported without its policy date
	@Test
	void approvalWithAttachmentLosesItsPolicyDate() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("appln5601@cunderwrite", new String[] { "applicationNo", "A56010001", "attachment", "X-RAY" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "caseOwnerBranch", "691", "payDate", "25560101", "approveLocation", "P",
			"policyNo", "00000000", "yymm", "5601", "applicationNo", "A56010001", "policyDate", "25560115" });
		File out = new File("5523.txt");
		Project5523.main(new String[0]);
		String line = new String(Files.readAllBytes(out.toPath()), "UTF-8");
		// The file is deleted before the assertion, so a failed check leaves nothing in the
		// working directory.
		out.delete();
		// The expected value is the formatted zero date, not the 25560115 policy date of the
		// seeded row.
		assertEquals(DateInfo.formatDate(1, "00000000"), line.split(":")[2]);
	}
}
