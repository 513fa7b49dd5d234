package rte.bl.underwrite.preunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SearchJobInControl, through the host: an underwriter's queue on the pre-underwrite control screen. */
public class SearchJobInControlTest
{
	@TempDir
	File data;

	// an agent code with no branch code keeps the ADC application of that agent
	@Test
	void agentCodeAloneKeepsTheAgentsApplication()
	{
		System.setProperty("masic.data", data.getPath());
		// The ADC branch comes from a system property; 700 matches the application's branch.
		System.setProperty("branch.ADC", "700");
		try {
			row("employee@cunderwrite", new String[] { "employeeNo", "0000001", "employeeID", "0000001", "section", "1100" });
			row("preunderwrt@cunderwrite", new String[] { "employeeID", "0000001", "applicationNo", "A00000001", "inYYMM", "256701",
				"queueDate", "25670110" });
			row("appln6701@cunderwrite", new String[] { "applicationNo", "A00000001", "branch", "700", "agent", "ABC00001", "status", "W",
				"payDate", "25670105" });
			// The code ABC is the start of agent ABC00001, and no branch code is passed.
			Result r = RteHost.run("rte.bl.underwrite.preunderwrite.SearchJobInControl", new Object[] { "0000001", Boolean.TRUE, "ABC" });
			assertEquals(0, r.status(), String.valueOf(r.value()));
			Vector v = (Vector) r.value();
			// the application's row, then the summary row
			assertEquals(2, v.size());
		}
		finally {
			// Cleared so the ADC branch does not reach other tests.
			System.clearProperty("branch.ADC");
		}
	}
}
