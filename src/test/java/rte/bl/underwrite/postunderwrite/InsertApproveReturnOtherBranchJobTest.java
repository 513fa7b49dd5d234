/*
 * Runs InsertApproveReturnOtherBranchJob through RteHost on tables written into a per-test
 * temporary directory, then reopens one table to check a single field the job wrote. Each test
 * first creates or seeds the tables the job reads and writes. It then builds conclude and
 * concludeconfirm records from their layouts and passes their bytes, with a flag array and string
 * arrays, as the job's arguments. The flag array selects which approval path runs: the first test
 * takes the second flag's path, the second test the first flag's.
 */
package rte.bl.underwrite.postunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.RteHost;

import utility.cfile.CFile;
import utility.support.DateInfo;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The approval of a return to another branch, run from its start on data written here. */
public class InsertApproveReturnOtherBranchJobTest
{
	/**
	 * JUnit supplies a fresh empty directory for each test, so no test sees rows left by another.
	 */
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		// Masic is pointed at the temporary directory before every test, so all tables are read
		// and written under it.
		System.setProperty("masic.data", data.getPath());
	}

	// the letter drawn for the approval keys its letterpool row, as in the ubook row
	@Test
	void approvedLetterIsPooledUnderItsNumber() throws Exception
	{
		// The ubook table name ends with the first four characters of the system date, so the name
		// is computed when the test runs.
		String today = DateInfo.sysDate();
		String[] files = { "unwjobprocess", "consult", "conclude", "concludeconfirm", "postcomment", "postconclude",
			"postconcludeconfirm", "canconsult", "ubook" + today.substring(0, 4), "bookpool", "letterpool" };
		// Each table is created empty before any row is seeded, and the test stops at once if a
		// build returns false.
		for (int i = 0; i < files.length; i++)
			assertTrue(CFile.build(files[i] + "@cunderwrite"));
		row("postunderwrt@cunderwrite", new String[] { "employeeID", "00000099", "policyNo", "P0000033", "receiveDate", "25670110",
			"jobNo", "05", "typeOfPolicy", "O" });
		// Two running counters, one for type O and one for type L; the test expects the letterpool
		// letter number 00300, the last five digits of the type L value 000300.
		row("contentrun@unwunderwrt", new String[] { "type", "O", "running", "000120" });
		row("contentrun@unwunderwrt", new String[] { "type", "L", "running", "000300" });
		Record con = new Record(Masic.layout("conclude@cunderwrite"));
		// The whole record is filled with spaces before any field is set, so fields the test never
		// sets are blank.
		con.set(' ');
		Record conc = new Record(Masic.layout("concludeconfirm@cunderwrite"));
		conc.set(' ');
		// Only sendLetterStatus is given a value; the second test reads this Y back to show the
		// confirm record was written.
		conc.set("sendLetterStatus", "Y");
		// The first four entries repeat the employee ID, policy number, receive date and job
		// number of the seeded postunderwrt row.
		String[] s = { "00000099", "P0000033", "25670110", "05", "", "", "", "", "100", "300000", "001", "11", "", "" };
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.InsertApproveReturnOtherBranchJob",
			new Object[] { new boolean[] { false, true, false, false }, con.getBytes(), conc.getBytes(), s, new String[] { "" },
				new String[] { "a1", "a2" } });
		// A nonzero status fails the test with the returned value as its message, which carries
		// the job's error.
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord lp = Masic.opens("letterpool@cunderwrite");
		// first() must find a row: an empty letterpool means no letter was pooled.
		assertTrue(lp.first());
		assertEquals("00300", lp.get("letterNo").trim());
	}

	// a correction of a policy with a concludeconfirm row updates that row under its policy number
	@Test
	void correctionKeepsTheConfirmRowOfItsPolicy() throws Exception
	{
		// Only the three tables this path touches are created empty here.
		String[] files = { "conclude", "concludeconfirm", "postcomment" };
		for (int i = 0; i < files.length; i++)
			assertTrue(CFile.build(files[i] + "@cunderwrite"));
		// The policy's confirm row starts with status N, so finding Y afterwards shows the job
		// updated it in place.
		row("concludeconfirm@cunderwrite", new String[] { "policyNo", "P0000033", "sendLetterStatus", "N" });
		Record con = new Record(Masic.layout("conclude@cunderwrite"));
		con.set(' ');
		Record conc = new Record(Masic.layout("concludeconfirm@cunderwrite"));
		conc.set(' ');
		conc.set("sendLetterStatus", "Y");
		String[] s = { "00000099", "P0000033", "25670110", "05", "", "", "", "", "100", "300000", "001", "11", "", "" };
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.InsertApproveReturnOtherBranchJob",
			new Object[] { new boolean[] { true, false, false, false }, con.getBytes(), conc.getBytes(), s, new String[] { "" },
				new String[] { "a1", "a2" } });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord cc = Masic.opens("concludeconfirm@cunderwrite");
		// equal looks the row up by its policy number key and fails with the message if the policy
		// has no row.
		assertTrue(cc.equal("P0000033"), "no concludeconfirm row of the policy");
		assertEquals("Y", cc.get("sendLetterStatus"));
	}
}
