package rte.bl.underwrite.mrtareinsurance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The MRTA reinsurance card (a task through the host). */
public class MrtaRECreateShwReinsTempTest
{
	@TempDir
	File data;

	// a search by "first last" finds the certificate of that name
	@Test
	void searchByNameFindsTheCertificate() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// The name row ties nameID N1 to SOMCHAI JAIDEE, and the reinsurance row carries the same
		// N1; that link is how the name search reaches certificate 00000001.
		row("name@mstperson", new String[] { "nameID", "N1", "firstName", "SOMCHAI", "lastName", "JAIDEE" });
		row("mrtareinsure@cunderwrite", new String[] { "policyNo", "M001", "certNo", "00000001", "nameID", "N1" });
		Result r = RteHost.run("rte.bl.underwrite.mrtareinsurance.MrtaRECreateShwReinsTemp", new Object[] { "SOMCHAI JAIDEE", new Integer(1), new Integer(1) });
		// Only the status is checked here. A non-zero status fails with the task's value as the
		// message.
		assertEquals(0, r.status(), String.valueOf(r.value()));
	}
}
