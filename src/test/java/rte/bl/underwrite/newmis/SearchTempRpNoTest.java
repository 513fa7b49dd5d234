/*
 * Looks up an insured by ID number through SearchTempRpNo and checks the stage date of an
 * application with status U approved at head office. The application's yymm of 6701 picks the
 * job6701 table, and that table's rows for the application number supply the date.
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

/** A U case taken at head office dates its stage by the got-document job row (SearchTempRpNo:129-141). */
public class SearchTempRpNoTest
{
	@TempDir
	File data;

	@Test
	void headOfficeCaseIsDatedByItsGotDocumentJob()
	{
		System.setProperty("masic.data", data.getPath());
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001", "idNo", "3100100000001" });
		row("casemovement@cumis", new String[] { "tempPolicyNo", "T0000001" });
		// yymm 6701 is what ties this application to the job6701 rows seeded next.
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "applicationNo", "A00000001", "planCode", "1001",
				"applicationStatus", "U", "approveLocation", "H", "yymm", "6701", "tempRpNo", "100000000001" });
		// These are two job rows with different process numbers and dates. The expected date is
		// the second row's, so the first row must not be the one used.
		row("job6701@cunderwrite", new String[] { "applicationNo", "A00000001", "seqNo", "01", "processNo", "01", "psReceiveDate", "25670105" });
		row("job6701@cunderwrite", new String[] { "applicationNo", "A00000001", "seqNo", "02", "processNo", "02", "psReceiveDate", "25670110" });
		Result r = RteHost.run("rte.bl.underwrite.newmis.SearchTempRpNo", "3100100000001");
		assertEquals(0, r.status(), r.toStr());
		String[] row = (String[]) ((Vector) r.value()).elementAt(0);
		// Column 3 of the first result row holds the stage date.
		assertEquals("25670110", row[3]);
	}
}
