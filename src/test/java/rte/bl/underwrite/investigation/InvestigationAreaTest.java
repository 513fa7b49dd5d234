/*
 * Runs the investigation tasks through RteHost by class name, against rows written into one
 * temporary data directory for the whole class. The rows from writeData are shared state: every
 * test sees them, and tests add their own rows on top, so each test picks request dates, provinces
 * or databases that keep its rows apart from the others. Most tests first check that the result
 * status is 0, then cast the value to the shape that task returns (int[][], Vector of byte[] or
 * String[]) and check one field.
 */
package rte.bl.underwrite.investigation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import manit.M;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A case visited in a province of investigation area group M is counted and listed in area row 2,
 * not with the unmapped ones (row 7). A province's distance from Bangkok and its
 * navigators are found by its 2-letter code. A search lists a case's investigator by the
 * employeeNo of its work row.
 */
public class InvestigationAreaTest
{
	@TempDir
	static File data;

	@BeforeAll
	static void writeData()
	{
		// Set before any row is written or any task is run, so that both use the temporary
		// directory.
		System.setProperty("masic.data", data.getPath());
		// The setup case has request date 25670105. Its visit row puts it in province 10, and the
		// area row maps province 10 to group M.
		row("investigation@unwinvestigation", new String[] { "status", "N", "orderNo", "256700001", "caseType", "P",
			"referenceNo", "A00000001", "requestDate", "25670105" });
		row("investigatorvisit@unwinvestigation", new String[] { "caseType", "P", "referenceNo", "A00000001",
			"requestDate", "25670105", "province", "10" });
		row("area@unwtable", new String[] { "provinceCode", "10", "invAreaGroup", "M" });
		row("invworkemployee@unwinvestigation", new String[] { "orderNo", "256700001", "startDate", "25670110" });
	}

	@Test
	void countByRequestDate()
	{
		// The task takes the request date as a string. Its value is an int[][] whose first index
		// is the area row and whose index 0 in the inner array is a count.
		Result r = RteHost.run("rte.bl.underwrite.investigation.RteCountJobByRequestDate", "25670105");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		int[][] c = (int[][]) r.value();
		// Row 2 is the row the class comment ties to group M, and it holds the one setup case.
		assertEquals(1, c[2][0]);
		assertEquals(1, c[7][0]);
	}

	// a case with no visit row is unmapped: it counts once in row 7
	@Test
	void unmappedCaseCountsOnce()
	{
		// A second case on another request date with no visit row, so a count for 25670106 sees
		// only this case and not the setup case.
		row("investigation@unwinvestigation", new String[] { "status", "N", "orderNo", "256700002", "caseType", "P",
			"referenceNo", "A00000002", "requestDate", "25670106" });
		int[][] c = (int[][]) RteHost.run("rte.bl.underwrite.investigation.RteCountJobByRequestDate", "25670106").value();
		assertEquals(1, c[7][0]);
	}

	// updating one district's navigator leaves the province's other districts as they were
	@Test
	void updateChangesOnlyTheGivenDistrict() throws Exception
	{
		row("navigator@unwtable", new String[] { "province", "20", "amphur", "Amphur A", "navigator", "00000001" });
		row("navigator@unwtable", new String[] { "province", "20", "amphur", "Amphur B", "navigator", "00000002" });
		// Leading "2", then the district name padded to 30 as stored, the province and the new
		// navigator. The reply lists every district of province 20, so the untouched one shows up
		// too.
		Result r = RteHost.run("rte.bl.underwrite.investigation.RteLoadNavigator", new String[] { "2", M.setlen("Amphur B", 30), "20", "00000009" });
		Vector v = (Vector) r.value();
		assertEquals(2, v.size());
		// Each element is district (30 chars), province (2) and navigator (8), 40 bytes in all.
		// ISO-8859-1 maps each byte to one char, so the padding survives.
		assertEquals(M.setlen("Amphur A", 30) + "2000000001", new String((byte[]) v.elementAt(0), "ISO-8859-1"));
		assertEquals(M.setlen("Amphur B", 30) + "2000000009", new String((byte[]) v.elementAt(1), "ISO-8859-1"));
	}

	@Test
	void distanceFromBangkokFoundByProvince() throws Exception
	{
		// Distance row for the setup province 10, four digits wide.
		row("frombangkok@unwtable", new String[] { "province", "10", "distance", "0350" });
		Result r = RteHost.run("rte.bl.underwrite.investigation.RteSearchFromFarBkk", new String[0]);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// Reply layout: province (2 chars), then 20 blanks, then the distance (4 chars), 26 chars
		// in all.
		assertEquals("10" + M.setlen("", 20) + "0350", new String((byte[]) ((Vector) r.value()).elementAt(0), "ISO-8859-1"));
	}

	@Test
	void navigatorsOfAProvinceAreListed() throws Exception
	{
		row("navigator@unwtable", new String[] { "province", "10", "amphur", "Bangrak", "navigator", "00000001" });
		// Leading "0" with an empty district and navigator lists the navigators of province 10
		// without changing them.
		Result r = RteHost.run("rte.bl.underwrite.investigation.RteLoadNavigator", new String[] { "0", "", "10", "" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals(M.setlen("Bangrak", 30) + "1000000001", new String((byte[]) ((Vector) r.value()).elementAt(0), "ISO-8859-1"));
	}

	@Test
	void workDateReport() throws Exception
	{
		// makeReport is called directly, not through the host. The output goes to unwapp/rpt002
		// under the data directory for the "256701" period.
		new SearchByWorkDateByFile().makeReport(new String[] { "unwapp", "rpt002@unwapp", "256701" });
		String out = new String(Files.readAllBytes(new File(data, "unwapp/rpt002").toPath()), "UTF-8");
		// The expected text starts with case type P and reference A00000001 from the setup rows.
		assertTrue(out.contains("PA0000000102"), out);
	}

	@Test
	void searchNamesTheInvestigatorOfTheWorkRow()
	{
		// These rows go to cunderwrite, a different database from the setup rows in
		// unwinvestigation.
		row("investigation@cunderwrite", new String[] { "caseType", "P", "referenceNo", "A00000001", "requestDate", "25670105",
			"orderNo", "256700001" });
		row("invworkemployee@cunderwrite", new String[] { "orderNo", "256700001", "employeeNo", "00000077" });
		row("invemployee@cunderwrite", new String[] { "employeeNo", "00000077", "preName", "Mr.", "firstName", "Somchai",
			"lastName", "Dee" });
		// Arguments are the from and to request dates, "2", and the reference number.
		Result r = RteHost.run("rte.bl.underwrite.investigation.SearchInvestigation", new Object[] { "25670105", "25670105", "2", "A00000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// Element 0 is a String[] whose index 3 holds the investigator name, reached from the work
		// row's employeeNo through invemployee.
		String investigator = ((String[]) ((Vector) r.value()).elementAt(0))[3];
		assertTrue(investigator.contains("Somchai"), investigator);
	}

	// an investigator's due orders are found by his seven-character employeeNo
	@Test
	void dueOrdersOfAnInvestigatorAreListed()
	{
		// String concatenation gives the order numbers 256700005 and 256700006, both for the same
		// seven-character employeeNo and both with flagAlready N.
		for (int i = 5; i <= 6; i++)
			row("invworkemployee@unwinvestigation", new String[] { "orderNo", "25670000" + i, "employeeNo", "0000012", "flagAlready", "N" });
		Result r = RteHost.run("rte.bl.underwrite.investigation.RteFindWorkEmployee", "0000012");
		// The order numbers are expected in the order they were written.
		assertEquals("[256700005, 256700006]", String.valueOf(r.value()));
	}
}
