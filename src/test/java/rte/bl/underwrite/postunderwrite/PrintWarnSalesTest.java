/*
 * Seeds one sales warning with its single policy, the job process row whose remark is WARN, the O
 * counter, the policy master and the employee. It then runs PrintWarnSales through RteHost and
 * checks that a fixed label and the returned book number are appended to that remark, each after a
 * space.
 */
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

/** PrintWarnSales through the host: the first print of a sales warning books a letter and notes it on the job row. */
public class PrintWarnSalesTest
{
	@TempDir
	File data;

	@Test
	void bookNumberIsAddedToTheJobRemark()
	{
		System.setProperty("masic.data", data.getPath());
		row("warnsales@cunderwrite", new String[] { "warnDate", "25670105", "warnNo", "00001", "employeeID", "1234567" });
		row("warnpolicy@cunderwrite", new String[] { "warnDate", "25670105", "warnNo", "00001", "consult", "A", "policyNo", "10000001",
			"receiveDate", "25670101", "jobNo", "11", "seqNo", "01" });
		// This process row shares its reference, receive date, job and seqNo with the warnpolicy
		// row above, which is how the job finds it.
		row("unwjobprocess@cunderwrite", new String[] { "referenceNo", "10000001", "receiveDate", "25670101", "jobNo", "11", "seqNo", "01", "remark", "WARN" });
		row("contentrun@unwunderwrt", new String[] { "type", "O", "running", "000100" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "branch", "001" });
		row("employee@cunderwrite", new String[] { "employeeNo", "1234567" });
		// The result value is a String array, and its first entry is the number expected in the
		// remark.
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.PrintWarnSales", new String[] { "25670105", "00001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord j = Masic.opens("unwjobprocess@cunderwrite");
		assertTrue(j.first());
		// The stored remark is padded, so it is trimmed before the comparison.
		assertEquals("WARN \u0e2b\u0e19\u0e31\u0e07\u0e2a\u0e37\u0e2d " + ((String[]) r.value())[0], j.get("remark").trim());
	}
}
