/*
 * Seeds one application of month 6701 and reads its name back through the host by application
 * number alone.
 */
package rte.bl.underwrite.preunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The name of an application, read through its whole transaction. */
public class RteAppNameTest
{
	@TempDir
	File data;

	@Test
	void theApplicationsName() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("appln6701@cunderwrite", new String[] { "applicationNo", "A00000001", "status", "P", "preName", "P", "firstName", "First", "lastName", "Last" });
		Result rs = RteHost.run("rte.bl.underwrite.preunderwrite.RteAppName", "A00000001");
		// Status 1 is expected for the found name here. Element 1 of the answer is the first name,
		// which comes back padded, hence the trim.
		assertEquals(1, rs.status(), String.valueOf(rs.value()));
		assertEquals("First", ((String[]) rs.value())[1].trim());
	}
}
