package rte.bl.underwrite.preunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ConfirmRefuse through the host refuses an application and takes it off the underwriter's queue. */
public class ConfirmRefuseTest
{
	@TempDir
	File data;

	// a refused application leaves preunderwrt, where it was read from: of an ordinary branch, then of an ADC one
	@Test
	void refusedApplicationLeavesTheQueue()
	{
		System.setProperty("masic.data", data.getPath());
		System.setProperty("branch.ADC", "002");
		row("struct@sales", new String[] { "strid", "B0010001", "parentStrid", "D0010001" });
		row("struct@sales", new String[] { "strid", "D0010001" });
		row("contentrun@unwunderwrt", new String[] { "type", "O", "running", "000100" });
		row("appbook5601@cunderwrite", new String[] { "bookNo", "000001", "reserve", "X" });
		try {
			for (int i = 1; i <= 2; i++) {
				row("appln5601@cunderwrite", new String[] { "applicationNo", "A0000000" + i, "branch", "00" + i, "planCode", "EN41", "agent", "0010001", "status", "R" });
				row("preunderwrt@cunderwrite", new String[] { "employeeID", "0000123", "applicationNo", "A0000000" + i });
				Result r = RteHost.run("rte.bl.underwrite.preunderwrite.ConfirmRefuse",
					new String[] { "5601", "A0000000" + i, "0000123", "B000001", "N", "N", "1 Moo 2", "Bangkok" });
				assertEquals(0, r.status(), String.valueOf(r.value()));
				assertFalse(Masic.opens("preunderwrt@cunderwrite").first(), "branch 00" + i);
			}
		} finally {
			System.clearProperty("branch.ADC");
		}
	}
}
