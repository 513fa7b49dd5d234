/*
 * Runs SearchQupTup once over three sales rows that form two parent groups, then checks the two
 * files it leaves in the working directory. fileQupTup.txt must hold one line per group, with that
 * group's status. The first line of fileDetail_QupTup.txt must name the head that struct@sales and
 * name@sales lead to. Both files are deleted in finally, even when an assertion fails.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * SearchQupTup writes a line for each head's group of nprv_master, the last too, with the status and
 * date of the group's own first row (:39-65), and names the heads above it from name@sales by salesID (:117).
 */
public class SearchQupTupTest
{
	@TempDir
	File data;

	@Test
	void eachGroupIsALineWithItsOwnStatus() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// S000000001 and S000000002 share parent S000000001, so they form one group with status A.
		// S000000003 is its own parent and forms the second group, with status N.
		row("nprv_master@cunderwrite", new String[] { "salesID", "S000000001", "parentSalesID", "S000000001", "projectNo", "001", "status", "A", "startDate", "25670101" });
		row("nprv_master@cunderwrite", new String[] { "salesID", "S000000002", "parentSalesID", "S000000001", "projectNo", "001", "status", "A", "startDate", "25670101" });
		row("nprv_master@cunderwrite", new String[] { "salesID", "S000000003", "parentSalesID", "S000000003", "projectNo", "001", "status", "N", "startDate", "25670201", "endDate", "25671231" });
		row("person@sales", new String[] { "salesID", "S000000001", "personID", "00000001", "nameID", "N1", "branchCode", "001" });
		row("person@sales", new String[] { "salesID", "S000000002", "personID", "00000002", "nameID", "N2", "branchCode", "001" });
		row("person@sales", new String[] { "salesID", "S000000003", "personID", "00000003", "nameID", "N3", "branchCode", "002" });
		row("name@sales", new String[] { "nameID", "N9", "salesID", "S000000009", "firstName", "Head", "lastName", "G" });
		// The chain for the first detail line: S000000001 sits at B0001. Its parent G0001 belongs
		// to S000000009, whose name row N9 reads Head G.
		row("struct@sales", new String[] { "strid", "B0001", "salesID", "S000000001", "parentStrid", "G0001" });
		row("struct@sales", new String[] { "strid", "G0001", "salesID", "S000000009" });
		File out = new File("fileQupTup.txt");
		File outd = new File("fileDetail_QupTup.txt");
		try {
			SearchQupTup.main(new String[0]);
			// Lines end in CRLF. split drops the trailing empty string, so two groups give exactly
			// two elements.
			String[] line = new String(Files.readAllBytes(out.toPath()), "UTF-8").split("\r\n");
			assertEquals(2, line.length);
			assertEquals("A", line[0].split(":")[5]);
			assertEquals("N", line[1].split(":")[5]);
			String detail = new String(Files.readAllBytes(outd.toPath()), "UTF-8").split("\r\n")[0];
			// Runs of blanks are collapsed first, then one blank before each colon is dropped.
			// This compares the padded fields by their values alone.
			assertEquals("001:00000001:001:G0001 ,Head G:::", detail.replaceAll(" +", " ").replaceAll(" :", ":"));
		}
		finally {
			out.delete();
			outd.delete();
		}
	}
}
