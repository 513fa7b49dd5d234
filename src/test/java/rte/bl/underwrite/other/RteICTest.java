package rte.bl.underwrite.other;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteIC (through the host) searches, shows and deletes the yellow-card details of a person. */
public class RteICTest
{
	@TempDir
	File data;

	// deleting a person who has no detail rows left keeps the next person's details
	@Test
	void deleteKeepsTheNextPersonsDetails() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// This row belongs to the next person and must survive the delete.
		row("yellowinfo@cunderwrite", new String[] { "yptr", "0000000201", "companyCode", "10", "nextYptr", "-000000001" });
		Vector p = new Vector();
		p.add("3");
		p.add(new String[] { "0000000101" });
		p.add(new Vector());
		// Person 0000000101 has no yellowinfo row of its own.
		p.add(new String[] { "0000000101", "", "", "3100100000001" });
		p.add("user1");
		Result r = RteHost.run("rte.bl.underwrite.other.RteIC", p);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The next person's row is still found by its yptr.
		assertTrue(Masic.opens("yellowinfo@cunderwrite").equal("0000000201"));
	}
}
