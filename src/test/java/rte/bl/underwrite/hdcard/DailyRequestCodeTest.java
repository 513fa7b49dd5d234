/*
 * Seeds one card replacement request with its process row dated 25670105 and asks DailyRequest for
 * branch 002 on that date. The single listed row must carry the employee from the process row.
 */
package rte.bl.underwrite.hdcard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The daily list finds a card request by its stored process code, 01 as the card jobs number the request. */
public class DailyRequestCodeTest
{
	@TempDir
	File data;

	@Test
	void requestOfTheDayIsListed()
	{
		System.setProperty("masic.data", data.getPath());
		row("ordmast@mstpolicy", new String[] { "policyNo", "P0000001", "nameID", "N1" });
		row("name@mstperson", new String[] { "nameID", "N1", "firstName", "Somchai", "lastName", "Jaidee" });
		// Status N at branch 002, with port branch 010; the branch 002 is the one passed to the
		// task.
		row("hdcard_replace@cunderwrite", new String[] { "sequenceNo", "000001", "portBranch", "010", "status", "N", "policyNo", "P0000001",
			"branch", "002" });
		// Process code 01 on the request's sequence 000001, dated the day that is queried.
		row("hdcard_process@cunderwrite", new String[] { "sequenceNo", "000001", "processID", "01", "processDate", "25670105",
			"employeeName", "Somsri" });
		Result r = RteHost.run("rte.bl.underwrite.hdcard.DailyRequest", new String[] { "002", "25670105" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(1, v.size());
		// The third column holds the process row's employee name, padded, hence the trim.
		assertEquals("Somsri", ((String[]) v.get(0))[2].trim());
	}
}
