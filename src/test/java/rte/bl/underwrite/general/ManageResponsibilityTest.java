/*
 * Seeds one responsibility row, then passes ManageResponsibility a Vector of two rows, each three
 * strings: function, branch and employee.
 */
package rte.bl.underwrite.general;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ManageResponsibility reports false when a later row of the Vector has no responsibility record. */
public class ManageResponsibilityTest
{
	@TempDir
	File data;

	@Test
	void aMissingLaterRowIsNoSuccess()
	{
		System.setProperty("masic.data", data.getPath());
		row("responsibility@cunderwrite", new String[] { "function", "1", "branchCode", "001", "employeeID", "0000001" });
		Vector v = new Vector();
		v.addElement(new String[] { "1", "001", "0000001" });
		v.addElement(new String[] { "1", "001", "0000009" });
		// The first row matches the seeded record, but the second names 0000009, who has none, so
		// the answer is the string false.
		assertEquals("false", RteHost.run("rte.bl.underwrite.general.ManageResponsibility", v).value());
	}
}
