package rte.bl.underwrite.newcase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.cfile.TempFile;

/** The branch case check, run as its main runs it: its messages gather in tmpMsg. */
public class RteCheckBranchTest
{
	@TempDir
	File data;

	// an insured on the bankruptcy list by name alone is sent to head office (H 009 Bankruptcy)
	@Test
	void bankruptByNameGoesToHeadOffice() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "planCode", "AA", "payDate", "25670101" });
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001", "firstName", "SOMCHAI", "lastName", "JAIDEE" });
		// The bankruptcy row holds names only, so any match can only be by name.
		row("bankruptcy@mstperson", new String[] { "firstName", "SOMCHAI", "lastName", "JAIDEE" });
		// result is called directly, not through the host, so the messages can be read from tmpMsg
		// afterwards.
		RteCheckBranch t = new RteCheckBranch();
		t.result("T0000001");
		boolean found = false;
		// Every message is scanned because other checks may write messages before this one.
		for (boolean ok = t.tmpMsg.first(); ok; ok = t.tmpMsg.next())
			found |= (t.tmpMsg.get("messageType") + t.tmpMsg.get("messageID") + t.tmpMsg.get("messageText").trim()).equals("H009 Bankruptcy");
		assertTrue(found);
	}

	// run through the host, the check hands its messages back to the caller
	@Test
	void messagesAreReturned() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "planCode", "AA", "payDate", "25670101" });
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001", "firstName", "SOMCHAI", "lastName", "JAIDEE" });
		row("bankruptcy@mstperson", new String[] { "firstName", "SOMCHAI", "lastName", "JAIDEE" });
		Result r = RteHost.run("rte.bl.underwrite.newcase.RteCheckBranch", "T0000001");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// Through the host, the answer is the message TempFile itself, keyed by message type and
		// ID.
		TempFile m = (TempFile) r.value();
		assertTrue(m.equal("H009"));
	}
}
