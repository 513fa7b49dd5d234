package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The temporary-receipt report as FileMaker runs it (makeReport): daily rows of the type with an
 * attachment, from the start day to the end day, go to the report file (its temp layout names
 * policyNo twice), and the report's status becomes 1.
 */
public class RteTempRpNoReportTest
{
	@TempDir
	File data;

	/**
	 * Writes a January row for the given day; the month comes from the file name daily256701.
	 */
	void daily(String day, String attachment, String type, String policyNo)
	{
		Mrecord m = Masic.opens("daily256701@unwreport");
		m.set(' ');
		m.set("policyDate", day);
		m.set("attachment", attachment);
		m.set("policyType", type);
		m.set("policyNo", policyNo);
		m.set("tempRpNo", "R00000000001");
		// A failed insert would leave the report a row short, so the test fails here instead.
		assertTrue(m.insert());
	}

	@Test
	void attachedCasesOfTheTypeInTheDays() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		daily("05", "A1", "O", "10000001");
		daily("07", "", "O", "10000002");     // no attachment
		daily("09", "A2", "P", "10000003");   // another type
		daily("20", "A3", "O", "10000004");   // after the end day
		new RteTempRpNoReport().makeReport(new String[] { "unwapp", "rpt001@unwapp", "O", "25670101", "25670110" });
		Mrecord st = Masic.opens("reportstatus@unwapp");
		assertTrue(st.equal("rpt001"));
		assertEquals("1", st.get("status").trim());
		File out = new File(data, "unwapp/rpt001");
		// One record is 153 bytes, so a length of 153 means only 10000001 was written.
		assertEquals(2 + 8 + 3 + 12 + 4 + 80 + 12 + 12 + 8 + 3 + 9, out.length());
	}

	@Test
	void earlierMonthIsReadFromTheStartDayOnward() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		daily("05", "A1", "O", "10000001");   // no row on the start day 01
		manit.TestData.row("daily256702@unwreport", new String[] { "policyDate", "03", "attachment", "A2", "policyType", "O",
			"policyNo", "10000002", "tempRpNo", "R00000000002" });
		new RteTempRpNoReport().makeReport(new String[] { "unwapp", "rpt001@unwapp", "O", "25670101", "25670210" });
		File out = new File(data, "unwapp/rpt001");
		// 306 bytes is one record from each month: January is read from day 01 even though it has
		// no row on that day.
		assertEquals(2 * (2 + 8 + 3 + 12 + 4 + 80 + 12 + 12 + 8 + 3 + 9), out.length());
	}
}
