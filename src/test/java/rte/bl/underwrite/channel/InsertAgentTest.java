package rte.bl.underwrite.channel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A bank employee who already has his agent under TL branch 799 (bank 034) is given it again, not a second one. */
public class InsertAgentTest
{
	@TempDir
	File data;

	@Test
	void existingAgentOfTheBanksTLBranchIsAnswered()
	{
		System.setProperty("masic.data", data.getPath());
		// This existing agent has the same employeeID as the request and sits under the bank's
		// branch structure.
		row("distributor@cunderwrite", new String[] { "salesID", "C799000001", "strID", "A79900001Z", "parentStrID", "B03400123V", "employeeID", "03400123" });
		Result r = RteHost.run("rte.bl.underwrite.channel.InsertAgent", new String[] { "799", "03400123", "Mr", "Somchai", "Jaidee", "123" });
		// The answer is 00001 for the agent already held.
		assertEquals("00001", r.value(), r.toStr());
		Mrecord m = Masic.opens("distributor@cunderwrite");
		// No next agent ID was written.
		assertEquals(false, m.equal("C799000002"));
	}
}
