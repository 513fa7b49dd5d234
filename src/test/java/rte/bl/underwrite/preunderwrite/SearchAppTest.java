package rte.bl.underwrite.preunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SearchApp, through the host: the policies of an application's history rows of a month. */
public class SearchAppTest
{
	@TempDir
	File data;

	// the first history row is marked N: the next row, whose policy is in no master, still starts the lists
	@Test
	void rowAfterASkippedFirstRowStartsTheLists()
	{
		System.setProperty("masic.data", data.getPath());
		// The trailing N on the index marks this row to be skipped.
		row("his6701@cunderwrite", new String[] { "applicationNo", "A00000001", "infoType", "O", "sequence", "001", "index", "10000001N" });
		// Policy 20000002 is in no master table, so its fields come back zero-filled.
		row("his6701@cunderwrite", new String[] { "applicationNo", "A00000001", "infoType", "O", "sequence", "002", "index", "20000002" });
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.SearchApp", new String[] { "A00000001", "6701" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		// Thirteen zeros, the policy number, eight zeros and info type O: the lists start from the
		// second row.
		assertEquals("0000000000000 20000002 00000000 O", v.get(0) + " " + v.get(1) + " " + v.get(2) + " " + v.get(3));
	}
}
