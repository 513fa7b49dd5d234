/*
 * Writes two flagged refusals with their nbapplication rows and refusal books ("03") in
 * appbook6701, runs ListRefuse.main once before all tests, and lets both tests read refuse and
 * xrefuse from the shared static folder. R1 has book B0001 while its refusal book points to B0007,
 * so R1 is expected in xrefuse. R2's refusal book points to B0002, its own book, so R2 is expected
 * to remain in refuse.
 */
package rte.bl.underwrite.solve;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The batch ListRefuse through its main: a flagged refusal whose application already has its
 * refusal book ("03") sent as another book is moved from refuse to xrefuse whole; one whose book is the
 * refusal book itself stays.
 */
public class ListRefuseTest
{
	@TempDir
	static File data;

	static void refusal(String id, String ref, String temp, String book) throws Exception
	{
		// Each refusal row has flag 1 and status N and is keyed by refuseId. The matching
		// nbapplication row's yymm 6701 ties the application to the appbook6701 table.
		row("refuse@cunderwrite", new String[][] { { "flag", "1" }, { "refuseId", id }, { "cancelDate", "25670110" },
			{ "referenceNo", ref }, { "bookNo", book }, { "tempPolicyNo", temp }, { "status", "N" } });
		row("nbapplication@cbranch", new String[][] { { "tempPolicyNo", temp }, { "yymm", "6701" } });
	}

	@BeforeAll
	static void run() throws Exception
	{
		// The folder and the batch run are static because main runs only once for both tests;
		// neither test writes, so their order does not matter.
		System.setProperty("masic.data", data.getPath());
		refusal("R1", "A00000001", "T0000001", "B0001");
		row("appbook6701@cunderwrite", new String[][] { { "bookNo", "B0009" }, { "bookType", "03" },
			{ "applicationNo", "A00000001" }, { "toBookNo", "B0007" } });
		refusal("R2", "A00000002", "T0000002", "B0002");
		row("appbook6701@cunderwrite", new String[][] { { "bookNo", "B0008" }, { "bookType", "03" },
			{ "applicationNo", "A00000002" }, { "toBookNo", "B0002" } });
		ListRefuse.main(new String[0]);
	}

	@Test
	void refusalWithAnotherBookIsMoved() throws Exception
	{
		Mrecord x = Masic.opens("xrefuse@cunderwrite");
		assertTrue(x.first());
		assertEquals("A00000001", x.get("referenceNo"));
		assertEquals("B0001", x.get("bookNo").trim());
		// A false next() means exactly one row was moved, so R2 was not.
		assertTrue(!x.next());
	}

	@Test
	void refusalOfItsOwnBookStays() throws Exception
	{
		Mrecord r = Masic.opens("refuse@cunderwrite");
		assertTrue(r.first());
		assertEquals("A00000002", r.get("referenceNo"));
		// Only R2 is left, so R1 was removed from refuse when it was copied to xrefuse.
		assertTrue(!r.next());
	}
}
