package rte.bl.underwrite.content;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteQueueSomeBranchUnderwrt queues the applications it is given for the branch underwriters. */
public class RteQueueSomeBranchUnderwrtTest
{
	@TempDir
	File data;

	// an application of the month is found by its number, marked retrieved and left out of the answer
	@Test
	void applicationIsFoundAndMarked()
	{
		System.setProperty("masic.data", data.getPath());
		// The table month 6703 matches the last argument 256703.
		row("appln6703@unwmainapplication", new String[] { "applicationNo", "A00000001", "policyNo", "10000001", "idNo", "3100000000001" });
		Vector apps = new Vector();
		apps.add("A00000001");
		// Arguments: a vector of application numbers, a date, two codes, and the six-digit month.
		Result r = RteHost.run("rte.bl.underwrite.content.RteQueueSomeBranchUnderwrt",
			new Object[] { apps, "25670320", "B000001", "001", "256703" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// A found application leaves null in its slot of the answer.
		assertNull(((Vector) r.value()).elementAt(0));
		Mrecord a = Masic.opens("appln6703@unwmainapplication");
		a.first();
		// Marked Y, the application will not be retrieved again.
		assertEquals("Y", a.get("retrieveForPost").trim());
	}

	// the scoring twin finds the policy in the month's applications and queues it
	@Test
	void scoringQueuesThePolicyFound()
	{
		System.setProperty("masic.data", data.getPath());
		// The scoring twin reads the month's appln table in cunderwrite, not unwmainapplication,
		// and looks rows up by policy number.
		row("appln6703@cunderwrite", new String[] { "applicationNo", "A00000001", "policyNo", "10000001", "lifeSum", "100000" });
		Vector pols = new Vector();
		pols.add("10000001");
		Result r = RteHost.run("rte.bl.underwrite.content.RteQueueSomeBranchUnderwrtScoring",
			new Object[] { pols, "25670320", "B000001", "001", "256703" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertNull(((Vector) r.value()).elementAt(0));
	}
}
