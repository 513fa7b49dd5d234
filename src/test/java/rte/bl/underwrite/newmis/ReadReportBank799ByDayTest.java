/*
 * Runs the ReadReportBank799ByDay task through RteHost with a date and an empty second argument,
 * seeded with nbapplication rows of branch 799 and their nbinsured rows, and reads the returned
 * Vector of String[] rows by column. One test checks the insured name in column 3; the other seeds
 * a sales blacklist chain for one application and checks column 9, the message column, of both
 * rows.
 */
package rte.bl.underwrite.newmis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ReadReportBank799ByDay: the day's bank plan applications, one row each. */
public class ReadReportBank799ByDayTest
{
	@TempDir
	File data;

	@Test
	void insuredJoinsTrimmedNames()
	{
		System.setProperty("masic.data", data.getPath());
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "caseOwnerBranch", "799", "recordDate", "25570508",
			"planCode", "BI01" });
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001", "firstName", "Malee", "lastName", "Dee" });
		// The date matches the recordDate of the seeded row; the second argument is left empty.
		Result r = RteHost.run("rte.bl.underwrite.newmis.ReadReportBank799ByDay", new String[] { "25570508", "" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		String[] row = (String[]) ((Vector) r.value()).elementAt(0);
		// Column 3 is the nbinsured first and last name, each trimmed and joined by one space.
		assertEquals("Malee Dee", row[3].trim());
	}

	// an application keeps its head-office message beside its warnings, and the next application does not repeat it
	@Test
	void checkerMessagesBelongToTheirOwnApplication()
	{
		System.setProperty("masic.data", data.getPath());
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "applicationNo", "000000000", "planCode", "BI01", "mode", "1",
			"payDate", "25680110", "salesID", "S000000001", "caseOwnerBranch", "799", "recordDate", "25680110" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000002", "applicationNo", "000000000", "planCode", "BI01", "mode", "1",
			"payDate", "25680111", "salesID", "S000000002", "caseOwnerBranch", "799", "recordDate", "25680110" });
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001", "firstName", "Somchai", "lastName", "Jaidee", "birthDate", "25300101", "sex", "M" });
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000002", "firstName", "Malee", "lastName", "Dee", "birthDate", "25300101", "sex", "F" });
		// Only the first application has a rider, and only it has a blacklisted seller.
		row("nbrider@cbranch", new String[] { "tempPolicyNo", "T0000001", "contract", "HB", "sum", "1000" });
		row("person@sales", new String[] { "salesID", "S000000001", "personID", "P0000001" });
		// The first sales ID maps through person@sales to P0000001, which is on the blacklist with
		// code 34 and status Y.
		row("salesblacklist@cunderwrite", new String[] { "saleCode", "P0000001", "blackListCode", "34", "recordDate", "25670101", "status", "Y" });
		// blackcode gives a description for each digit position: digit 1 with value 3 reads refer,
		// digit 2 with value 4 reads rider-.
		row("blackcode@cunderwrite", new String[] { "codeDigit", "1", "code", "3", "description", "refer" });
		row("blackcode@cunderwrite", new String[] { "codeDigit", "2", "code", "4", "description", "rider-" });
		Result r = RteHost.run("rte.bl.underwrite.newmis.ReadReportBank799ByDay", new String[] { "25680110", "" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		String[] first = (String[]) ((Vector) r.value()).elementAt(0), second = (String[]) ((Vector) r.value()).elementAt(1);
		// The first row's column 9 must begin with the 12 characters rider-refer#, the second
		// digit's text before the first's; the second row's column 9 must not contain them, so the
		// message is not carried on from the row before.
		assertEquals("rider-refer# false", first[9].substring(0, 12) + " " + (second[9].indexOf("rider-refer") >= 0), first[9]);
	}
}
