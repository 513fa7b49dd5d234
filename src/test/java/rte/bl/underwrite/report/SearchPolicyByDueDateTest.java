/*
 * Both tests run SearchPolicyByDueDate.main against fixture rows written by TestData.row into a
 * temp data directory. They then read the file it leaves in the working directory, decoded as
 * TIS-620. Each test first resets PlanSpec's plan state so that the T001 row it seeds is the one
 * in effect. The struct@sales rows form the chain the program follows from the policy's seller up
 * to department strid N0230.
 */
package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SearchPolicyByDueDate (its main): policies of department 23 falling due in 2556-2557, one line each. */
public class SearchPolicyByDueDateTest
{
	@TempDir
	File data;

	// the insured and the sales levels are named by first and last name, one blank between
	@Test
	void namesJoinFirstAndLastName() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// Without this reset, plan state left by an earlier test in the same JVM could stand in
		// for this T001 row.
		insure.PlanSpec.resetPlan();
		row("planspec@insure", new String[] { "planCode", "T001", "payYear", "5" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "planCode", "T001", "mode", "1", "effectiveDate", "25520101",
			"salesID", "S1", "nameID", "N1", "branch", "999" });
		row("name@mstperson", new String[] { "nameID", "N1", "firstName", "Somsri", "lastName", "Jaidee" });
		// S1 sits at B0001 under D0001, and D0001's seller S2 sits directly under N0230, so the
		// chain reaches the department in two steps.
		row("struct@sales", new String[] { "strid", "B0001", "salesID", "S1", "parentStrid", "D0001" });
		row("struct@sales", new String[] { "strid", "D0001", "salesID", "S2", "parentStrid", "N0230" });
		row("name@sales", new String[] { "nameID", "S1", "salesID", "S1", "firstName", "Malee", "lastName", "Dee" });
		SearchPolicyByDueDate.main(new String[] { "O", "00000000" });
		// The output name joins the policy type and the second argument given to main.
		File f = new File("file_O_00000000.txt");
		String s = new String(Files.readAllBytes(f.toPath()), "TIS-620");
		// The file is deleted before the assertion, so a failing check still leaves no file for
		// the next test to read.
		f.delete();
		assertTrue(s.contains("10000001:Somsri Jaidee:") && s.contains(",Malee Dee:"), s);
	}

	// an agent whose own structure row sits right under department N0230 belongs to department 23
	@Test
	void agentDirectlyUnderTheDepartmentIsListed() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		insure.PlanSpec.resetPlan();
		row("planspec@insure", new String[] { "planCode", "T001", "payYear", "5" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000003", "planCode", "T001", "mode", "1", "effectiveDate", "25520101",
			"salesID", "S3", "nameID", "N3", "branch", "999" });
		row("struct@sales", new String[] { "strid", "B0003", "salesID", "S3", "parentStrid", "N0230" });
		SearchPolicyByDueDate.main(new String[] { "O", "00000000" });
		File f = new File("file_O_00000000.txt");
		String s = new String(Files.readAllBytes(f.toPath()), "TIS-620");
		f.delete();
		// The CRLF before the number shows the policy starts a line of its own and is not just
		// found inside another field.
		assertTrue(s.contains("\r\n10000003:"), s);
	}
}
