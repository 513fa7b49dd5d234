package rte.bl.underwrite.newmis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteCheckUpdateTR reports a branch case's receipt: its TR date comes from the case movement of the application's receipt. */
public class RteCheckUpdateTRTest
{
	@TempDir
	File data;

	// a recorded case takes the TR date of its own receipt's case movement
	@Test
	void trDateIsTheReceiptsOwn()
	{
		System.setProperty("masic.data", data.getPath());
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000002", "tempRpNo", "R00000000002", "applicationStatus", "N", "yymm", "6701" });
		// The movement row holds both trDate and appsignDate; the answer must take trDate.
		row("casemovement@cumis", new String[] { "tempPolicyNo", "T0000002", "tempRpNo", "R00000000002", "trDate", "25670110", "appsignDate", "25670105" });
		Result r = RteHost.run("rte.bl.underwrite.newmis.RteCheckUpdateTR", new String[] { "N", "T0000002" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// Column 8 of the first answered row is the TR date.
		assertEquals("25670110", ((String[]) ((Vector) r.value()).elementAt(0))[8]);
	}
}
