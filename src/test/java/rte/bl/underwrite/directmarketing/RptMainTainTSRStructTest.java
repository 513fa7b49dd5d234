/*
 * Runs RptMainTainTSRStruct on a three-row TSR structure under a 20-second preemptive timeout, so
 * a run that never ends fails the test instead of hanging it. It then checks that a TSR formerly
 * under A0000001 now has A0000009 as its parent.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static manit.TestData.row;

import java.io.File;
import java.time.Duration;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.ThrowingSupplier;
import org.junit.jupiter.api.io.TempDir;

import utility.support.DateInfo;

/** RptMainTainTSRStruct moves each TSR under an agent to the new person once, and ends. */
public class RptMainTainTSRStructTest
{
	@TempDir
	File data;

	@Test
	void movesTheAgentsTSRsToThePerson()
	{
		System.setProperty("masic.data", data.getPath());
		// A0000001 at position 03 sits under P0000001; the next two rows at position 04 name
		// A0000001 as their parent.
		row("dmtsrstruct@cunderwrite", new String[] { "agentCode", "A0000001", "positionCode", "03", "parentAgentCode", "P0000001" });
		row("dmtsrstruct@cunderwrite", new String[] { "agentCode", "A0000002", "positionCode", "04", "parentAgentCode", "A0000001" });
		row("dmtsrstruct@cunderwrite", new String[] { "agentCode", "A0000003", "positionCode", "04", "parentAgentCode", "A0000001" });
		final Vector p = new Vector();
		// Parameters in order: characters 2 to 5 of the system date, the agent A0000001, "OP",
		// position 03, the current parent P0000001 and the new parent A0000009.
		p.add(DateInfo.sysDate().substring(2, 6)); p.add("A0000001"); p.add("OP"); p.add("03"); p.add("P0000001"); p.add("A0000009");
		// The supplier is raw, so its result is cast back to Result.
		Result r = (Result) assertTimeoutPreemptively(Duration.ofSeconds(20), new ThrowingSupplier() {
			public Object get()
			{
				return RteHost.run("rte.bl.underwrite.directmarketing.RptMainTainTSRStruct", p);
			}
		});
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord s = Masic.opens("dmtsrstruct@cunderwrite");
		// The following get relies on equal having positioned the record on key A0000003.
		assertEquals(true, s.equal("A0000003"));
		assertEquals("A0000009", s.get("parentAgentCode").trim());
	}
}
