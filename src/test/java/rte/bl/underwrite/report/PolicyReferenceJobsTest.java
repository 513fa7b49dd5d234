package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Reports that find a policy master by a 9-wide reference holding an 8-digit policy number: they trim it. */
public class PolicyReferenceJobsTest
{
	@TempDir
	File data;

	// SearchRiderSP (its main): the SP rider of a policy impaired in 2550 is listed
	@Test
	void riderSPListsTheImpairedPolicy() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// The 8-digit policy number is stored in the 9-wide referenceNo, so it must be trimmed
		// before the master is found.
		row("impairment@cunderwrite", new String[] { "referenceNo", "10000001", "riderSequence", "01", "effectiveDate", "25500101" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "planCode", "PL1", "sum", "100000" });
		row("riderspec@insure", new String[] { "riderType", "SP", "groups", "AnySP" });
		row("rider@mstpolicy", new String[] { "policyNo", "10000001", "riderType", "SP" });
		// Called after the riderspec row is written, so the SP rider type just added is used.
		insure.RiderSpec.resetRider();
		File f = new File("riderSP.txt");
		try {
			SearchRiderSP.main(new String[0]);
			assertTrue(new String(Files.readAllBytes(f.toPath())).startsWith("10000001:"));
		} finally {
			f.delete();
		}
	}

	// RteAuditExpense through the host: an investigated ordinary policy adds its sum to its month
	@Test
	void auditExpenseTakesThePolicySum()
	{
		System.setProperty("masic.data", data.getPath());
		// The request of 15 March 2567 falls inside the 6 months from 25670101.
		row("investigation@cunderwrite", new String[] { "caseType", "1", "referenceNo", "10000001", "orderNo", "O1", "requestDate", "25670315", "status", "N" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "planCode", "PL1", "sum", "600000", "lifePremium", "1000" });
		Result r = RteHost.run("rte.bl.underwrite.report.RteAuditExpense", new String[] { "25670101", "6" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// Column 2 of the first row answered is the master's sum, 600000. The 1000 premium is not
		// used there.
		assertEquals(600000, Integer.parseInt(((String[]) ((Vector) r.value()).get(0))[2].trim()));
	}

	// Project712 (its main): a policy whose investigation was requested is marked sent
	@Test
	void project712MarksTheInvestigatedPolicySent() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// A January 2551 policy, paid on 15 January and investigated on 20 January.
		row("daily255101@cunderwrite", new String[] { "policyType", "O", "branch", "041", "policyNo", "10000001", "payDate", "25510115" });
		row("postunderwrt@cunderwrite", new String[] { "policyNo", "10000001", "jobNo", "11" });
		row("investigation@cunderwrite", new String[] { "caseType", "S", "referenceNo", "10000001", "requestDate", "25510120" });
		File f = new File("ReportProject712_2551.txt");
		try {
			Project712.main(new String[0]);
			// Field 4 of the semicolon-separated line is the sent mark.
			assertEquals("Y", new String(Files.readAllBytes(f.toPath())).split(";")[4]);
		} finally {
			f.delete();
			// The 2552 and 2553 report files are removed too, in case the run wrote them.
			new File("ReportProject712_2552.txt").delete();
			new File("ReportProject712_2553.txt").delete();
		}
	}
}
