/*
 * Runs CancelRequestHistory with the four-part key of a hospital request: request date, reference
 * number, insured ID and hospital code. It then reads the tables back. The contact row must change
 * its result from W to C without a second row being added. The job row sharing the request's
 * receive date, job and sequence must get the cancel marker appended to its remark.
 */
package rte.bl.underwrite.postunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A cancelled hospital request leaves its one contact row with result C (CancelRequestHistory:93-100) and adds (ยกเลิก) to the remark of its job row. */
public class CancelRequestHistoryTest
{
	@TempDir
	File data;

	@Test
	void contactRowOfTheRequestIsMarkedCancelled() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// This same array is both the job's parameter and the key written into medicalhistory and
		// contacthospital. All three must agree or nothing is matched.
		String[] key = { "25670105", "A00000001", "3100100000001", "H01" };
		row("medicalhistory@cunderwrite", new String[] { "requestDate", key[0], "referenceNo", key[1], "insuredIDNO", key[2], "hospitalCode", key[3],
				"receiveDate", "25670101", "whoOrder", "S", "jobNo", "11", "seqNo", "01" });
		row("contacthospital@cunderwrite", new String[] { "requestDate", key[0], "referenceNo", key[1], "insuredIDNO", key[2], "hospitalCode", key[3],
				"result", "W" });
		// The job row is tied to the request by referenceNo, receiveDate, jobNo and seqNo, the
		// same values written into medicalhistory above.
		row("unwjobprocess@cunderwrite", new String[] { "referenceNo", key[1], "receiveDate", "25670101", "jobNo", "11", "seqNo", "01", "remark", "HOSPITAL" });
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.CancelRequestHistory", key);
		assertEquals(0, r.status(), r.toStr());
		Mrecord c = Masic.opens("contacthospital@cunderwrite");
		assertTrue(c.first());
		assertEquals("C", c.get("result").trim());
		// A false next() proves the contact row was updated in place rather than a cancelled copy
		// being added beside it.
		assertFalse(c.next());
		Mrecord j = Masic.opens("unwjobprocess@cunderwrite");
		assertTrue(j.first());
		// The remark keeps its old text, then a space and the parenthesised marker named in the
		// class comment.
		assertEquals("HOSPITAL (\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01)", j.get("remark").trim());
	}
}
