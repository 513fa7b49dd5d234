/*
 * Saves two sections through RteSaveSectionCLT and checks that saving one again fails. It then
 * gives the sections employees and securable rows and asks RteTLOrganize for its list.
 */
package rte.bl.underwrite.product;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The sections of the product control: saved once each, and listed while one of their people has no access yet. */
public class SectionAuthorizeTest
{
	@TempDir
	File data;

	@Test
	void sectionIsSavedOnceAndListedWhileSomeoneLacksAccess()
	{
		System.setProperty("masic.data", data.getPath());
		String save = "rte.bl.underwrite.product.RteSaveSectionCLT";
		assertEquals(0, RteHost.run(save, new String[] { "0", "2104", "CLT" }).status());
		assertEquals(0, RteHost.run(save, new String[] { "0", "2105", "NB" }).status());
		// a section already there is refused
		assertNotEquals(0, RteHost.run(save, new String[] { "0", "2104", "CLT" }).status());
		// Employees 1 and 2 belong to section 2104, and employee 3 to 2105.
		for (int i = 1; i <= 3; i++)
			row("employee@cunderwrite", new String[] { "employeeID", "0000000" + i, "section", i < 3 ? "2104" : "2105" });
		// Both people of 2104 get a securable row but the one person of 2105 does not, so only
		// 2105 should be listed.
		row("securable@cunderwrite", new String[] { "sectionCode", "2104", "employeeID", "00000001" });
		row("securable@cunderwrite", new String[] { "sectionCode", "2104", "employeeID", "00000002" });
		Result r = RteHost.run("rte.bl.underwrite.product.RteTLOrganize", new Object[] { "0", null });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(1, v.size());
		// The first string of each listed entry is the section code.
		assertEquals("2105", ((String[]) v.get(0))[0]);
	}
}
