package rte.bl.underwrite.urte;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** CheckRefunded lets a case pass whose accounted row has no document number (blank or all zeros). */
public class CheckRefundedTest
{
	@TempDir
	File data;

	@Test
	void aRowWithNoDocumentIsNoRefund()
	{
		System.setProperty("masic.data", data.getPath());
		// accountFlag is Y but documentNo is all zeros; the expected TRUE lets the case through as
		// not refunded.
		row("unwtoacc@accountbranch", new String[] { "branch", "001", "policyNo", "10000001", "tempPolicy", "T0000001",
			"accountFlag", "Y", "documentNo", "00000" });
		Result r = RteHost.run("rte.bl.underwrite.urte.CheckRefunded", "T0000001");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals(Boolean.TRUE, r.value());
	}
}
