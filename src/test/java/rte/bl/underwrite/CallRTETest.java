/*
 * Points masic.data at a temp folder and seeds a policy, its DM master row and an application row.
 * It then asks CallRTE to run a report main in a child JVM. The only check is that the report's
 * output file under the same folder is not empty, which shows the child used the parent's data
 * path.
 */
package rte.bl.underwrite;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.M;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Task CallRTE runs a report main in a child JVM, which must read and write this process's data folder. */
public class CallRTETest
{
	@TempDir
	File data;

	@Test
	void childReportReadsTheDataFolder() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("ordmast@mstpolicy", new String[] { "policyNo", "90000001", "nameID", "N0000001", "occupationCode", "17" });
		row("dmmaster@cunderwrite", new String[] { "policyNo", "90000001", "referenceNo", "6701000001" });
		row("dmapplication6701@cunderwrite", new String[] { "applicationNo", "000001", "policyNo", "90000001", "jobPosition", M.stou("ผู้จัดการร้าน") });
		// The first element names the class CallRTE launches; the string array gives the report
		// class followed by the output folder and table that the test then reads.
		RteHost.run("rte.bl.underwrite.CallRTE", new Object[] { "underwrite.FileMaker",
				new String[] { "rte.bl.underwrite.directmarketing.RteOccupationDivideAgeAndSex", "unwapp", "rpt002@unwapp" } });
		// Output table rpt002@unwapp is stored as file unwapp/rpt002 in the data folder.
		assertTrue(new File(data, "unwapp/rpt002").length() > 0);
	}
}
