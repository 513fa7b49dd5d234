package rte.bl.underwrite.postunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.underwrite.StatusID;

/** Cancelling a face-sheet update: the request is the policy's post job (policy, receive date, job number). */
public class RteCancelUpdateFaceSheetTest
{
	@TempDir
	File data;

	// the post record of the request is set to reject
	@Test
	void requestedPostJobIsRejected()
	{
		System.setProperty("masic.data", data.getPath());
		row("postunderwrt@cunderwrite", new String[] { "employeeID", "00000001", "policyNo", "10000001", "receiveDate", "25670101", "jobNo", "01",
			"postStatus", "01" });
		// The second argument joins policy 10000001, receive date 25670101 and job 01.
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.RteCancelUpdateFaceSheet", new String[] { "10000001", "100000012567010101" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord p = Masic.opens("postunderwrt@cunderwrite");
		assertTrue(p.first());
		// Post status 01 is replaced by the reject status.
		assertEquals(StatusID.REJECT, p.get("postStatus"));
	}
}
