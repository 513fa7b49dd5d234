package rte.bl.underwrite.preunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SearchConsulting, through the host: the consults of a commander that the pre-underwrite queue holds. */
public class SearchConsultingTest
{
	@TempDir
	File data;

	// a consult whose application is missing from its month's appln file leaves the other consults listed
	@Test
	void consultWithoutItsMonthApplicationLeavesTheOthersListed()
	{
		System.setProperty("masic.data", data.getPath());
		row("employee@cunderwrite", new String[] { "employeeNo", "0000001", "employeeID", "0000001", "section", "1100" });
		String[] app = { "A00000001", "A00000002" };
		for (int i = 0; i < app.length; i++) {
			row("consult@cunderwrite", new String[] { "referenceNo", app[i], "commanderID", "0000001", "firstName", "Somchai" });
			// Both consults are queued under month 256701, which points at appln6701.
			row("preunderwrt@cunderwrite", new String[] { "employeeID", "0000009", "applicationNo", app[i], "inYYMM", "256701",
				"queueDate", "25670110" });
		}
		// Only A00000002 has an appln6701 row; A00000001 has none.
		row("appln6701@cunderwrite", new String[] { "applicationNo", "A00000002", "payDate", "25670105", "receiveDate", "25670106" });
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.SearchConsulting", "0000001");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		// The consult without its application is dropped without failing the run.
		assertEquals(1, v.size());
		Object[] o = (Object[]) v.get(0);
		// o[4] must be the receive date 25670106, not the pay date 25670105.
		assertEquals("1 A00000002 25670106", o[0] + " " + o[1] + " " + o[4]);
	}
}
