package rte.bl.underwrite.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The pending list of a section (PendingQuery) reads pendingapp from section, process and the lowest last date on. */
public class PendingappSearchTest
{
	@TempDir
	static File data;

	@BeforeAll
	static void writeData()
	{
		System.setProperty("masic.data", data.getPath());
	}

	@Test
	void pendingListReadsEveryLastDateOfTheSection()
	{
		// a case pending at the health section since a real date, as PendingInsert writes it
		row("pendingapp@cunderwrite", new String[] { "tempPolicyNo", "10000001", "processNo", "H01", "referenceKey", "R00000000001",
			"toSection", "1710", "fromSection", "101", "sendDate", "25670301", "lastDate", "25670315" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "10000001", "policyNo", "10000001", "applicationNo", "670000001",
			"applicationStatus", "W", "payDate", "25670301" });
		row("preunderwrt@cunderwrite", new String[] { "employeeID", "0000001", "applicationNo", "670000001", "inYYMM", "256703" });
		Result r = RteHost.run("rte.bl.underwrite.application.PendingQuery", new Object[] { Boolean.TRUE, "1710", "H01" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(1, v.size());
		assertEquals("25670315", ((String[]) v.elementAt(0))[3]);
	}
}
