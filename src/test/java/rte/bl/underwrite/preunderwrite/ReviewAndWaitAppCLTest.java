/*
 * Builds the application vector by hand, runs the review through the host with month, application
 * number and that vector, and checks only that it finishes with status 0.
 */
package rte.bl.underwrite.preunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The review of a fixed case (ReviewAndWaitApp_CL) takes its display list from DataFromRMI_CL's answer. */
public class ReviewAndWaitAppCLTest
{
	@TempDir
	File data;

	@Test
	void reviewOfAFixedCaseRuns() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		Vector app = new Vector();
		// Ten string fields come first. They are followed by seven more elements in a fixed order,
		// including two empty vectors and the string 37, for seventeen in all.
		String[] v = { "A00000001", "SOMCHAI", "JAIDEE", "25300101", "1234567890123", "1001", "100000", "N", "", "" };
		for (int i = 0; i < v.length; i++)
			app.addElement(v[i]);
		app.addElement(new Vector());
		app.addElement("");
		app.addElement("");
		app.addElement("37");
		app.addElement(new Vector());
		app.addElement("");
		app.addElement("");
		Result rs = RteHost.run("rte.bl.underwrite.preunderwrite.ReviewAndWaitApp_CL", new Object[] { "6701", "A00000001", app });
		assertEquals(0, rs.status(), String.valueOf(rs.value()));
	}
}
