/*
 * Sets up a PA plan, its ordmast policy and a paid orctrl receipt that starts on 29 February. It
 * writes the fixed credit list naming 10000001 and runs CheckRe for 25670110 in a child JVM that
 * shares the temp data folder. Afterwards, rekpfile must hold a row for that policy with an
 * effective date of 25640228.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;
import static manit.TestData.run;
import static manit.TestData.write;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** CheckRe rebuilds the rekpfile row of each PA policy its credit list names. */
public class CheckReTest
{
	@TempDir
	File data;

	@Test
	void a29FebruaryStartMovedToACommonYearEndsOnThe28th() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "P001", "groups", "PAPlan" });
		// Reset after the planspec row so P001 is read with its PAPlan group.
		insure.PlanSpec.resetPlan();
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "planCode", "P001", "payPeriod", "0203", "insuredAge", "30",
			"branch", "001" });
		// effectiveDate 25630229 is a leap day; the expected date one year on, 25640228, falls
		// back to the 28th because that year has no 29 February.
		row("orctrl@receipt", new String[] { "rpNo", "R00000000001", "policyNo", "10000001", "payPeriod", "0203", "currentStatus", "P",
			"originalStatus", "N", "moneyOk", "C", "payDate", "25670101", "effectiveDate", "25630229", "premium", "500" });
		// A receipt for a policy that the credit list does not name.
		row("orctrl@receipt", new String[] { "rpNo", "R00000000002", "policyNo", "10000002", "payPeriod", "0101" });
		// the credit list (/home/oper/credit.txt)
		File credit = new File("/home/oper/credit.txt");
		write(credit, "10000001:credit\n");
		try {
			ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
				"-cp", System.getProperty("java.class.path"), "CheckRe", "25670110");
			// Output goes to out.txt so the assertion below can show it when no row is found.
			pb.redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
			assertEquals(0, run(pb));
		}
		finally {
			credit.delete();
		}
		Mrecord r = Masic.opens("rekpfile@cunderwrite");
		// equal positions rekpfile on policy 10000001; if it is missing, the child's output
		// becomes the message.
		assertTrue(r.equal("10000001"), new String(java.nio.file.Files.readAllBytes(new File(data, "out.txt").toPath()), "UTF-8"));
		assertEquals("25640228", r.get("effectiveDate"));
	}
}
