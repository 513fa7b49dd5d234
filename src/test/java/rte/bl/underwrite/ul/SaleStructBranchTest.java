package rte.bl.underwrite.ul;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A branch-level seller's top slot is the A strid built from the struct row's branch and the deposit number. */
public class SaleStructBranchTest
{
	@TempDir
	File data;

	@Test
	void branchSellerGetsTheAStrid()
	{
		System.setProperty("masic.data", data.getPath());
		row("struct@sales", new String[] { "strid", "B0000001", "salesID", "0000000001", "parentStrid", "X", "branchCode", "001" });
		row("person@sales", new String[] { "salesID", "0000000001", "branchCode", "001", "depositNo", "12345" });
		Result r = RteHost.run("rte.bl.underwrite.ul.RteSaleStruct", new String[] { "0000000001", "0000" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// "A", branchCode "001", depositNo "12345", then "Z" gives "A00112345Z", read from column
		// 2 of the first row.
		assertEquals("A00112345Z", ((String[][]) r.value())[0][2]);
	}
}
