/*
 * Seeds underwrite@ tables in a per-test temporary data directory, runs underwrite jobs through
 * RteHost, and checks their Result values or the rows they leave. The receive-date check goes from
 * doctrack to the job table of the month doctrack names. The hospital test feeds rows written by
 * RteAddHospital to the lookup RteGetHIVHospital. The attachment report joins the day's daily rows
 * to the application table of their month.
 */
package rte.bl.underwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs on the tables of schema underwrite: a book's receive date, the HIV hospitals of a province, a day's policies with an attachment. */
public class UnderwriteSchemaJobsTest
{
	@TempDir
	File data;

	@Test
	void checkReceiveDateFindsTheApplicationsJob()
	{
		System.setProperty("masic.data", data.getPath());
		// doctrack's yymm names the job table that is read (job6701); a non-zero receive date
		// gives "1", and an all-zero one gives "0".
		row("doctrack@underwrite", new String[] { "yymm", "6701", "appno", "WAP000001", "seqNo", "01" });
		row("job6701@underwrite", new String[] { "applicationNo", "WAP000001", "seqNo", "01", "psReceiveDate", "25670105" });
		row("doctrack@underwrite", new String[] { "yymm", "6701", "appno", "WAP000002", "seqNo", "01" });
		row("job6701@underwrite", new String[] { "applicationNo", "WAP000002", "seqNo", "01", "psReceiveDate", "00000000" });
		assertEquals("1", RteHost.run("rte.bl.underwrite.book.CheckReceiveDate", "WAP000001").value());
		assertEquals("0", RteHost.run("rte.bl.underwrite.book.CheckReceiveDate", "WAP000002").value());
	}

	@Test
	void addHospitalNumbersTheProvincesHospitalsAndUpdatesAKnownOne()
	{
		System.setProperty("masic.data", data.getPath());
		String add = "rte.bl.underwrite.report.RteAddHospital";
		// Two hospitals are added to province 10; the second gets sequence 2, so numbering within
		// the province follows the order of addition.
		assertEquals(0, RteHost.run(add, new String[] { "10", "Siriraj", "01", "024110241", "" }).status());
		assertEquals(0, RteHost.run(add, new String[] { "10", "Ramathibodi", "02", "022011000", "" }).status());
		Mrecord h = Masic.opens("hivhospital@underwrite");
		assertTrue(h.last());
		assertEquals("Ramathibodi", h.get("hospitalName").trim());
		assertEquals("2", h.get("sequence").trim());
		// The known hospital is added again with a new phone number and a last argument of "N";
		// the lookup below returns the new number, showing that the existing row was updated.
		assertEquals(0, RteHost.run(add, new String[] { "10", "Siriraj", "01", "024119999", "N" }).status());
		Result r = RteHost.run("rte.bl.underwrite.report.RteGetHIVHospital", new String[] { "10", "Siriraj" });
		assertEquals("024119999", ((String[]) r.value())[0].trim());
	}

	@Test
	void printAttachPolicyListsTheDaysPoliciesWithAnAttachment()
	{
		System.setProperty("masic.data", data.getPath());
		// Both policies fall on the same day of the month (policyDate 06), and their yymm 6704
		// leads to appln6704.
		row("daily256705@underwrite", new String[] { "regionCode", "001", "policyType", "O", "policyDate", "06", "yymm", "6704", "applicationNo", "WAP000001", "policyNo", "10000001" });
		row("daily256705@underwrite", new String[] { "regionCode", "001", "policyType", "O", "policyDate", "06", "yymm", "6704", "applicationNo", "WAP000002", "policyNo", "10000002" });
		row("appln6704@underwrite", new String[] { "applicationNo", "WAP000001", "attachment", "P1" });
		row("appln6704@underwrite", new String[] { "applicationNo", "WAP000002", "attachment", "H1" });
		// Only the policy whose application has attachment P1 is listed; the one with H1 is left
		// out, and the value prints as a list, "[10000001]".
		Result r = RteHost.run("rte.bl.underwrite.report.RtePrintAttachPolicy", "25670506");
		assertEquals("[10000001]", String.valueOf(r.value()));
	}
}
