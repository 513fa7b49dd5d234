/*
 * Each test seeds a yellow index row and its info row, then writes a colon-separated company file
 * pk01.txt under unwapp. It runs RteForICPakee through the host with the file name, a date and a
 * code. It then reads either the raw yellow .dat files or the tmppostunderwrt store.
 */
package rte.bl.underwrite.content;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;
import static manit.TestData.write;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Reading a company's yellow-card file (RteForICPakee through the host): a person already in the
 * yellow index gets a new card chained on, not a second index row.
 */
public class RteForICPakeeTest
{
	@TempDir
	File data;

	@Test
	void knownPersonIsChained() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// The yptr value here matches the yptr of the yellowinfo row, which links the person to an
		// existing card.
		row("yellowindex@unwyellow", new String[] { "firstName", "Somchai", "lastName", "Dee", "sex", "M", "birthDate", "19750315", "yptr", "0000000101" });
		row("yellowinfo@unwyellow", new String[] { "yptr", "0000000101", "nextYptr", "-000000001" });
		// The file line names the same person with the same sex, and writes the same birth date as
		// day-month-year (15031975) where the index holds 19750315.
		write(new File(data, "unwapp/pk01.txt"), "1:20:Mr:Somchai:Dee:M:15031975:3100100000001:H1:R001:A001:D1\n");
		manit.rte.RteHost.run("rte.bl.underwrite.content.RteForICPakee", new String[] { "pk01", "25670301", "IL0001" });
		// Counting the lines of the .dat files shows that the index still holds one row while the
		// info file grows to two, the new card.
		assertEquals(1, Files.readAllLines(new File(data, "unwyellow/yellowindex.dat").toPath()).size());
		assertEquals(2, Files.readAllLines(new File(data, "unwyellow/yellowinfo.dat").toPath()).size());
	}

	// a known person whose name holds a live policy: the policy is queued for job 25
	@Test
	void namedPersonsLivePolicyIsQueued() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("yellowindex@unwyellow", new String[] { "firstName", "Somchai", "lastName", "Dee", "sex", "M", "birthDate", "19750315", "yptr", "0000000101" });
		row("yellowinfo@unwyellow", new String[] { "yptr", "0000000101", "nextYptr", "-000000001" });
		// Name N1 matches the person's first and last name and is the nameID of policy 10000001.
		row("name@mstperson", new String[] { "nameID", "N1", "firstName", "Somchai", "lastName", "Dee" });
		// The effective date is today's date from DateInfo.sysDate, so it follows the day the test
		// runs.
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "planCode", "AA", "nameID", "N1", "policyStatus1", "I",
			"effectiveDate", utility.support.DateInfo.sysDate() });
		write(new File(data, "unwapp/pk01.txt"), "1:20:Mr:Somchai:Dee:M:15031975:3100100000001:H1:R001:A001:D1\n");
		manit.rte.RteHost.run("rte.bl.underwrite.content.RteForICPakee", new String[] { "pk01", "25670301", "IL0001" });
		manit.Mrecord t = manit.Masic.opens("tmppostunderwrt@cunderwrite");
		assertEquals(true, t.first());
		assertEquals("10000001", t.get("policyNo"));
		// The jobNo checked is 25, the job named in the comment above.
		assertEquals("25", t.get("jobNo"));
	}
}
