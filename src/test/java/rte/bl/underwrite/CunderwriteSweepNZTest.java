package rte.bl.underwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs on cunderwrite tables (nbtrans .. yellowsequence) whose widths the catalog sweep took from the code. */
public class CunderwriteSweepNZTest
{
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		System.setProperty("masic.data", data.getPath());
	}

	@Test
	void cancelledRefuseListsItsStoredDocuments()
	{
		// refuse numbers are yy + 5-digit running (Refuse.setRefuseID), as refusestore@cumis holds them
		row("refuse@cunderwrite", new String[] { "flag", "2", "refuseId", "5013121", "referenceNo", "R00000001" });
		row("refusestore@cumis", new String[] { "type", "1", "refuseID", "5013121", "runningID", "0001", "status", "B" });
		Result r = RteHost.run("rte.bl.underwrite.refuse.SearchRefuseForDlg", new String[] { "5013121", "C" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(1, v.size());
		assertEquals("0001", ((String[]) v.elementAt(0))[1].trim());
	}
}
