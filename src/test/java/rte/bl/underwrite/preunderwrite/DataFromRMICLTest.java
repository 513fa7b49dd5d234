/*
 * Runs DataFromRMI_CL through RteHost with a seventeen-element input vector of applicant details,
 * nested vectors and codes. Two slots of the returned vector are checked: element 9, the
 * applications listed, and element 8, whether an HIV test is asked. Each test writes only the rows
 * its case needs into a fresh temporary directory.
 */
package rte.bl.underwrite.preunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The history check of a fixed case (DataFromRMI_CL) through the host. */
public class DataFromRMICLTest
{
	@TempDir
	File data;

	// a guardian last name of "." skips only the guardian searches: the insured's industrial application is still listed
	@Test
	void dotGuardianStillListsIndustrialApplication()
	{
		System.setProperty("masic.data", data.getPath());
		// IP01 is put in the IndustrialPlan group, and resetPlan follows so plan data is read from
		// this directory when the application below is looked up.
		row("planspec@insure", new String[] { "planCode", "IP01", "groups", "IndustrialPlan" });
		insure.PlanSpec.resetPlan();
		row("appln6701@cunderwrite", new String[] { "applicationNo", "I00000002", "firstName", "SOMCHAI", "lastName", "JAIDEE",
			"planCode", "IP01", "status", "N", "lifeSum", "50000" });
		Vector app = new Vector();
		// The tenth value, ".", is the guardian last name. The insured's names SOMCHAI and JAIDEE
		// match the application row written above.
		String[] v = { "A00000001", "SOMCHAI", "JAIDEE", "25300101", "1234567890123", "1001", "100000", "N", "SOMSRI", "." };
		for (int i = 0; i < v.length; i++)
			app.addElement(v[i]);
		app.addElement(new Vector());
		app.addElement("");
		app.addElement("");
		app.addElement("37");
		app.addElement(new Vector());
		app.addElement("");
		app.addElement("");
		Result rs = RteHost.run("rte.bl.underwrite.preunderwrite.DataFromRMI_CL", app);
		assertEquals(0, rs.status(), String.valueOf(rs.value()));
		Vector shown = (Vector) ((Vector) rs.value()).elementAt(9);
		boolean listed = false;
		// Only the end of each entry is checked, so the entry may carry other text before the
		// application number.
		for (int i = 0; i < shown.size(); i++)
			listed |= shown.elementAt(i).toString().endsWith("I00000002");
		assertTrue(listed, String.valueOf(shown));
	}

	// a medical sum over the HIV limit of the insured's age asks an HIV test, as the other ordHIV callers ask it
	@Test
	void hivTestIsAskedByTheInsuredsAgeAndSum()
	{
		System.setProperty("masic.data", data.getPath());
		// The limit row holds 50000 under key 37, the same value passed as the fourteenth input
		// element. The 100000 in the input is above that limit.
		row("unwlimit@insure", new String[] { "rule", "hivSum", "planCode", "37", "value", "50000" });
		// The twelfth input element, "BKK", matches this province by its name.
		row("province@address", new String[] { "id", "10", "name", "BKK" });
		Vector app = new Vector();
		String[] v = { "A00000001", "SOMCHAI", "JAIDEE", "25300101", "1234567890123", "1001", "100000", "N", "SOMSRI", "DEE" };
		for (int i = 0; i < v.length; i++)
			app.addElement(v[i]);
		app.addElement(new Vector());
		app.addElement("BKK");
		app.addElement("");
		app.addElement("37");
		app.addElement(new Vector());
		app.addElement("");
		app.addElement("");
		Result rs = RteHost.run("rte.bl.underwrite.preunderwrite.DataFromRMI_CL", app);
		assertEquals(0, rs.status(), String.valueOf(rs.value()));
		// TRUE in element 8 means the HIV test is asked.
		assertEquals(Boolean.TRUE, ((Vector) rs.value()).elementAt(8));
	}
}
