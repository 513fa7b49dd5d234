package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The over-premium check (a TaskUsr) run through the host: the daily policies of a month whose
 * premium difference is positive, as daily records' bytes.
 */
public class RteCheckOverPremiumTest
{
	@TempDir
	static File data;

	@BeforeAll
	static void writeData()
	{
		System.setProperty("masic.data", data.getPath());
		daily("002", "05", "P0000001", "+100", "");
		daily("002", "06", "P0000002", "+50", "X");   // has an attachment
		daily("003", "07", "P0000003", "+70", "");    // another region
		daily("002", "08", "P0000004", "-20", "");    // difference not positive
		daily("002", "20", "P0000005", "+20", "");    // after the end day
	}

	// policyDate of a month's daily file is the day (dd)
	static void daily(String region, String policyDate, String policyNo, String difPrem, String attachment)
	{
		Mrecord m = Masic.opens("daily256701@cunderwrite");
		// Blanking the whole record first leaves every field not set below as spaces.
		m.set(' ');
		m.set("regionCode", region);
		m.set("policyDate", policyDate);
		m.set("policyNo", policyNo);
		m.set("difPrem", difPrem);
		m.set("attachment", attachment);
		assertTrue(m.insert());
	}

	/**
	 * dates is the start and end yyyymmdd joined, 16 characters. The month of the start picks the
	 * daily file.
	 */
	static String policies(String region, String dates, int status)
	{
		Result r = RteHost.run("rte.bl.underwrite.report.RteCheckOverPremium", new String[] { region, dates });
		assertEquals(status, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		String s = "";
		for (int i = 0; i < v.size(); i++) {
			// Each result element is a daily record's raw bytes, read back through that file's
			// layout.
			Record rec = new Record(Masic.layout("daily256701@cunderwrite"));
			rec.putBytes((byte[]) v.elementAt(i));
			s += rec.get("policyNo").trim() + " ";
		}
		return s.trim();
	}

	@Test
	void positiveDifferencesOfTheRegion()
	{
		// found cases answer status 1; region 001 sees every region, attachments included
		assertEquals("P0000001", policies("002", "2567010125670115", 1));
		// Region 001 drops the region and attachment checks, but still keeps the sign and day
		// checks.
		assertEquals("P0000001 P0000002 P0000003", policies("001", "2567010125670115", 1));
		// No day up to the 4th has a row, so the empty result gives status 0.
		assertEquals("", policies("002", "2567010125670104", 0));
	}

	@Test
	void monthWithoutDailyFile()
	{
		// No daily file exists for 256702, so the task answers -1 with a message instead of an
		// empty list.
		Result r = RteHost.run("rte.bl.underwrite.report.RteCheckOverPremium", new String[] { "002", "2567020125670228" });
		assertEquals(-1, r.status());
		assertEquals("File not found !!", r.value());
	}
}
