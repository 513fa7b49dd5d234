/*
 * Builds a post-underwriting record and a consult record as fixed-layout byte images and passes
 * both to UpdateInformFile through the host. It then checks that the consult's job-process row had
 * the new book number appended to its remark. The run date is pinned by a system property, which
 * the after-each hook clears.
 */
package rte.bl.underwrite.postunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import layout.underwrite.Rconsult;
import layout.underwrite.Rpostunderwrt;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The pending book of a consult moved into this year's files (UpdateInformFile) through the host. */
public class UpdateInformFileTest
{
	@TempDir
	File data;

	@AfterEach
	void today()
	{
		// Cleared so that later tests in the same JVM are not left on the pinned date 25670315.
		System.clearProperty("rundate");
	}

	// the job-process row of the consult (key referenceNo 9 + receiveDate + jobNo + seqNo) gets the new book number
	@Test
	void newBookNumberIsAddedToTheProcessRemark()
	{
		System.setProperty("masic.data", data.getPath());
		System.setProperty("rundate", "25670315");
		// The contentrun counter of type O holds 000100, the number expected at the end of the
		// updated remark.
		row("contentrun@unwunderwrt", new String[] { "type", "O", "running", "000100" });
		row("ubook0000@unwhbo", new String[] { "bookNo", "T00001", "referenceNo", "10000001" });
		row("unwjobprocess@unwjobprocess", new String[] { "referenceNo", "10000001", "receiveDate", "25670101", "jobNo", "19", "seqNo", "01", "remark", "sent" });
		Rpostunderwrt post = new Rpostunderwrt();
		post.defineLayout();
		// Fills the whole layout with spaces before fields are set, so every field not set below
		// is blank.
		post.set(' ');
		post.set("policyNo", "10000001");
		post.set("jobNo", "19");
		Rconsult cs = new Rconsult();
		cs.defineLayout();
		cs.set(' ');
		cs.set("referenceNo", "10000001");
		cs.set("receiveDate", "25670101");
		cs.set("jobNo", "19");
		cs.set("seqNo", "01");
		// The consult remark holds the pending book number T00001, which the ubook0000 row ties to
		// the same referenceNo 10000001.
		cs.set("remark", "T00001");
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.UpdateInformFile", new Object[] { post.getBytes(), cs.getBytes() });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord j = Masic.opens("unwjobprocess@unwjobprocess");
		assertTrue(j.first());
		// The expected remark is the old text "sent", a space, a fixed phrase passed through
		// M.stou, and then the new number 000100.
		assertEquals("sent " + M.stou("\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd ") + "000100", j.get("remark").trim());
	}
}
