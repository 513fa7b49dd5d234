/*
 * Seeds one row of a MIS table whose name joins the task and the period argument, runs SearchMIS
 * in-process with System.out captured, and compares the printed line.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SearchMIS prints each row of a MIS table as one colon-joined line. */
public class SearchMISTest
{
	@TempDir
	File data;

	@BeforeEach
	void useData()
	{
		System.setProperty("masic.data", data.getPath());
	}

	/**
	 * Swaps System.out for a UTF-8 buffer and restores it in finally even if main throws, then
	 * strips every space so field padding does not affect the comparison.
	 */
	static String run(String task, String year) throws Exception
	{
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(b, true, "UTF-8"));
		try {
			SearchMIS.main(new String[] { task, year });
		}
		finally {
			System.setOut(old);
		}
		return b.toString("UTF-8").replace(" ", "").trim();
	}

	@Test
	void scoreRowIsPrinted() throws Exception
	{
		row("mispre_score6801@cunderwrite", new String[] { "applicationNo", "A68000001", "insuredSum", "500000", "medical", "M",
			"claim", "N", "yellowCard", "Y", "score", "5", "unpaid", "N" });
		// score 5 prints as 05, two digits wide, while the other fields print in the order they
		// were seeded.
		assertEquals("A68000001:500000:M:N:Y:05:N", run("mispre_score", "6801"));
	}

	@Test
	void reviewRowIsPrinted() throws Exception
	{
		row("mispre_review256801@cunderwrite", new String[] { "applicationNo", "A68000001", "employeeID", "0000001", "whichUnderwrt", "P" });
		// The review line does not follow the seeding order: whichUnderwrt comes first, then
		// employeeID, then applicationNo.
		assertEquals("P:0000001:A68000001", run("mispre_review", "256801"));
	}
}
