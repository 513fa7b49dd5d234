/*
 * Runs three tasks by class name through RteHost against one data directory written once before
 * all tests: an application checker, an insured lookup by identity number, and a direct-marketing
 * claim report. The rows are linked by keys. The identity number leads to person 00000001 and name
 * N1, which lead to policy 91000001, which in turn has a claim, a direct-marketing master and
 * application, and a receipt. Each test reads the status and value of the Result, and the report
 * test also reads the file the task writes.
 */
package rte;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import manit.Masic;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.underwrite.checkapp.AppForCheck;

/** Jobs that run a task named in a string, reaching it through the RTE host. */
public class RemoteTasksTest
{
	/**
	 * Static because the BeforeAll method that fills the folder is static and shared by all the
	 * tests.
	 */
	@TempDir
	static File data;

	@BeforeAll
	static void writeData()
	{
		System.setProperty("masic.data", data.getPath());
		row("salesblacklist@cunderwrite", new String[][] {{"saleCode", "12345678"}, {"blackListCode", "11"}});
		row("person@mstperson", new String[][] {{"personID", "00000001"}, {"referenceID", "3300090092799"},
				{"referenceId", "3300090092799"}, {"sex", "M"}, {"birthDate", "19590217"}});
		row("name@mstperson", new String[][] {{"nameID", "N1"}, {"firstName", "Somchai"}, {"lastName", "Dee"},
				{"personID", "00000001"}, {"startDate", "20200101"}});
		row("ordmast@mstpolicy", new String[][] {{"policyNo", "91000001"}, {"planCode", "PA1"}, {"nameID", "N1"},
				{"policyStatus1", "A"}, {"payPeriod", "0001"}});
		row("claim@cclaim", new String[][] {{"claimType", "AO"}, {"mstType", "O"}, {"policyNo", "91000001"},
				{"receiveyyyymm", "202312"}});
		row("dmmaster@cunderwrite", new String[][] {{"policyNo", "91000001"}, {"referenceNo", "670100001"},
				{"effectiveDate", "20240115"}});
		row("dmapplication6701@cunderwrite", new String[][] {{"applicationNo", "670100001"}, {"policyNo", "91000001"},
				{"status", "N"}, {"effectiveDate", "20240115"}, {"paymentType", "1"}});
		row("orctrl@receipt", new String[][] {{"rpNo", "R1"}, {"policyNo", "91000001"}, {"payPeriod", "0001"},
				{"premium", "350"}});
	}

	@Test
	void checkerStopsOnBlacklistedAgent()
	{
		AppForCheck app = new AppForCheck();
		app.idno = "3300090092799";
		app.name = "Somchai";
		app.surname = "Dee";
		app.plan = "XX";
		app.agent = "12345678";
		app.branch = "007";
		Result r = RteHost.run("rte.bl.underwrite.checkapp.Checker", app);
		// Agent 12345678 is on the sales blacklist, so the check stops with status 9 and a message
		// naming the agent; a different agent passes with status 0.
		assertEquals(9, r.status());
		assertEquals("SOME_PROBLEM (sales 12345678)", r.value());
		app.agent = "87654321";
		assertEquals(0, RteHost.run("rte.bl.underwrite.checkapp.Checker", app).status());
	}

	@Test
	void insuredForNewFromPersonQuery()
	{
		// A known identity number gives status 0 and a vector whose first element is a careinsured
		// record in bytes; an unknown number gives status 1.
		Result r = RteHost.run("rte.bl.underwrite.arthorn.GetInsuredForNew", "3300090092799");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		manit.Record c = new manit.Record(Masic.layout("careinsured@cunderwrite"));
		c.putBytes((byte[]) ((Vector) r.value()).get(0));
		assertEquals("Dee", c.get("lastName").trim());
		assertEquals("19590217", c.get("birthDate"));
		assertEquals(1, RteHost.run("rte.bl.underwrite.arthorn.GetInsuredForNew", "1111111111111").status());
	}

	@Test
	void dmReportFlagsClaim() throws Exception
	{
		// The arguments are the schema, the output table and the month.
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.SearchDMPACheckClaim",
				new String[] {"unwapp", "dmpaclaim@unwapp", "202401"});
		assertEquals(0, r.status());
		// The output is read as ISO-8859-1, one char per byte. The line starts with the policy
		// number and first name and ends with the claim flag Y.
		String out = new String(Files.readAllBytes(new File(data, "unwapp/dmpaclaim").toPath()), "ISO-8859-1");
		assertTrue(out.startsWith("91000001Somchai"), out);
		assertTrue(out.endsWith("Y"), out);
	}
}
