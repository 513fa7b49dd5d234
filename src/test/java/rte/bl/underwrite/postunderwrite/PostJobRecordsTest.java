package rte.bl.underwrite.postunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.TestData;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The post-underwrite jobs on the records they read and write. */
public class PostJobRecordsTest
{
	@TempDir
	File data;

	@Test
	void concludingWithAMissingPremiumBookWritesThePremiumRow()
	{
		System.setProperty("masic.data", data.getPath());
		TestData.row("postunderwrt@unwpostunderwrite", new String[] { "employeeID", "00000001", "policyNo", "P0000001",
			"receiveDate", "25670101", "jobNo", "01" });
		TestData.row("contentrun@unwunderwrt", new String[] { "type", "O", "running", "000100" });
		Record ord = Masic.opens("printord@unwpostpolicy").copy();
		ord.set("branch", "001");
		ord.set("planCode", "AA");
		ord.set("planName", "PLAN AA");
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.InsertUpdatePostUnderwrite", new Object[] {
			new boolean[] { false, true, false }, ord.getBytes(), new byte[0],
			new String[] { "00000001", "P0000001", "25670101", "01", "", "", "000001000", "2", "", "", "S01", "25670105" },
			new Vector(), new Vector() });
		assertEquals(0, r.status(), "" + r.value());
		Mrecord m = Masic.opens("premmissing@unwpost");
		assertTrue(m.equal("P0000001"), "no premmissing row");
		assertEquals("PLAN AA", m.get("planName").trim());
	}

	@Test
	void pointsOfAJobOnlyInHistoryComeFromItsRow()
	{
		System.setProperty("masic.data", data.getPath());
		TestData.row("hispostunderwrt@cunderwrite", new String[] { "employeeID", "00000001", "policyNo", "P0000001",
			"receiveDate", "25670101", "jobNo", "11", "policyPeriod", "255111", "score", "01", "postStatusDate", "25670102" });
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.CalPoint", new Object[] { "P0000001", "25670101", "11" });
		assertEquals(0, r.status(), "" + r.value());
		assertEquals("00.33", ((String[])((Vector)r.value()).elementAt(0))[0]);
	}
}
