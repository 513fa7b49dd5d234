package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SearchDetailGroupLink on the grouplink rows it browses. */
public class SearchDetailGroupLinkTest
{
	@TempDir
	File data;

	@BeforeEach
	void useData()
	{
		// Each test gets a fresh directory.
		System.setProperty("masic.data", data.getPath());
	}

	// browse (type 1) names a group whose title code is "000000" (no title) without a title
	@Test
	void groupWithNoTitleIsBrowsedByItsName()
	{
		row("grouplink@cunderwrite", new String[] { "groupCode", "000001", "preName", "000000", "firstName", "Company", "lastName", "Ltd" });
		Vector in = new Vector();
		in.add("1");
		Result r = RteHost.run("rte.bl.underwrite.report.SearchDetailGroupLink", in);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The name field is padded, so runs of blanks are collapsed first. Element 0 is the first
		// row, and index 1 holds its name.
		assertEquals("Company Ltd", ((String[]) ((Vector) r.value()).elementAt(0))[1].replaceAll(" +", " ").trim());
	}
}
