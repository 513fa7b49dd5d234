/*
 * Each test seeds tables, then starts ReadCallInsertService as a separate JVM with this process's
 * classpath, masic.data on its command line and a date argument, waits for its exit code through
 * TestData.run and reads consent@service afterward. Two sources feed the consents: DM policies in
 * dmmaster approved on the date, whose reference number begins with the 6701 of the dmapplication
 * table and ends with the application number, and policies in the daily table, linked through
 * ordmast, name and person to an ID number and through nbapplication to their tax status.
 */
package rte.bl.underwrite.newmis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ReadCallInsertService (its main, in a child process): the tax consents of a day's policies. */
public class ReadCallInsertServiceTest
{
	@TempDir
	File data;

	// a DM policy approved that day is recorded under the maker who keyed it
	@Test
	void consentTakesTheMakerID() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("dmmaster@cunderwrite", new String[] { "policyNo", "71000001", "referenceNo", "6701A0001", "approveDate", "25670315" });
		row("dmapplication6701@cunderwrite", new String[] { "applicationNo", "A0001", "policyNo", "71000001", "idNo", "3100100000011",
			"firstName", "Somsri", "consent", "1" });
		// The DM policy also needs an ordmast row; the second test shows that without one the
		// policy is skipped.
		row("ordmast@mstpolicy", new String[] { "policyNo", "71000001" });
		// The child does not inherit system properties set here, so the data directory is passed
		// with -D and the same java binary and classpath are used.
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "rte.bl.underwrite.newmis.ReadCallInsertService", "25670315");
		// The child works in the temp directory, with stdout and stderr merged into out.txt there.
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		assertEquals(0, manit.TestData.run(pb));
		Mrecord c = Masic.opens("consent@service");
		assertTrue(c.first());
		// This maker ID does not appear in any seeded row; the run sets it itself.
		assertEquals("9004493", c.get("makerID").trim());
	}

	// a DM policy missing from ordmast is passed over; the other policies of the day still get their consent
	@Test
	void aDMPolicyWithoutMasterDoesNotStopTheRun() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// Two DM policies, numbered 1 and 2, share the approve date; only policy 2 gets an ordmast
		// row below.
		for (int i = 1; i <= 2; i++) {
			row("dmmaster@cunderwrite", new String[] { "policyNo", "7100000" + i, "referenceNo", "6701A000" + i, "approveDate", "25670315" });
			row("dmapplication6701@cunderwrite", new String[] { "applicationNo", "A000" + i, "policyNo", "7100000" + i, "idNo", "310010000001" + i,
				"firstName", "Somsri", "consent", "1" });
		}
		row("ordmast@mstpolicy", new String[] { "policyNo", "71000002" });
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "rte.bl.underwrite.newmis.ReadCallInsertService", "25670315");
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		assertEquals(0, manit.TestData.run(pb));
		Mrecord c = Masic.opens("consent@service");
		assertTrue(c.first());
		// The first consent row carries policy 2's ID number, so policy 1 was passed over and the
		// run still exited 0.
		assertEquals("3100100000012", c.get("referenceNo").trim());
	}

	// a DM policy whose application cannot be looked up (no reference number) fails the run: it does not exit 0
	@Test
	void aFailedLookupFailsTheRun() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// No referenceNo and no dmapplication row, so the application lookup has nothing to go on.
		row("dmmaster@cunderwrite", new String[] { "policyNo", "71000001", "approveDate", "25670315" });
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "rte.bl.underwrite.newmis.ReadCallInsertService", "25670315");
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		assertNotEquals(0, manit.TestData.run(pb));
	}

	// a daily policy with no case or bank movement row does not take the sign date of the policy before it
	@Test
	void aPolicyWithoutMovementKeepsNoEarlierSignDate() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// Both daily policies get the full chain to an ID number and a tax status of 1; only the
		// first gets a casemovement row below.
		for (int i = 1; i <= 2; i++) {
			row("daily256703@cunderwrite", new String[] { "policyType", "O", "policyDate", "15", "policyNo", "1100000" + i });
			row("ordmast@mstpolicy", new String[] { "policyNo", "1100000" + i, "nameID", "N" + i });
			row("name@mstperson", new String[] { "nameID", "N" + i, "personID", "P" + i });
			row("person@mstperson", new String[] { "personID", "P" + i, "referenceID", "310010000001" + i });
			row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T000000" + i, "policyNo", "1100000" + i });
			row("nbnewappfield@cbranch", new String[] { "tempPolicyNo", "T000000" + i, "taxStatus", "1" });
		}
		row("casemovement@cumis", new String[] { "tempPolicyNo", "T0000001", "appsignDate", "25670301" });
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "rte.bl.underwrite.newmis.ReadCallInsertService", "25670315");
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		assertEquals(0, manit.TestData.run(pb));
		Mrecord c = Masic.opens("consent@service");
		// Moves to the second consent row, the policy without a movement row; its request date
		// must stay all zeros instead of taking the first policy's sign date.
		assertTrue(c.first() && c.next());
		assertEquals("00000000", c.get("requestDate").trim());
	}
}
