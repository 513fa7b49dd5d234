package rte.bl.underwrite.refuse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SearchRefuseForDlg through the host: the I search finds the letters written for a refuse ID and lists its store rows. */
public class SearchRefuseForDlgTest
{
	@TempDir
	File data;

	@Test
	void theISearchListsTheStoreRowsOfALettersRefuseId() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("letterpool@cunderwrite", new String[] { "yyyy", "2567", "letterNo", "000001", "referenceNo", "670000001", "forAr", "0000123" });
		row("refuse@cunderwrite", new String[] { "refuseId", "0000123", "referenceNo", "670000001" });
		row("refusestore@cumis", new String[] { "type", "I", "refuseID", "0000123", "runningID", "R0001", "status", "N" });
		Result r = RteHost.run("rte.bl.underwrite.refuse.SearchRefuseForDlg", new String[] { "0000123", "I" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(1, v.size());
		// The running ID is the second column of each listed row and is trimmed before the
		// compare.
		assertEquals("R0001", ((String[]) v.get(0))[1].trim());
	}
}
