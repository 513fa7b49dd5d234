/*
 * Runs TestCheckReserveWAP against one WAP application with medical N. It then checks the row
 * added to tmppreunderwrt: it is keyed by application number, and its receiveDate must equal the
 * whole eight-digit queueDate 25670410.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The batch TestCheckReserveWAP adds a reserve row for a WAP application, dated with its queue date. */
public class TestCheckReserveWAPTest
{
	@TempDir
	File data;

	@Test
	void theReserveRowKeepsTheWholeQueueDate() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("preunderwrt@cunderwrite", new String[] { "employeeID", "0000001", "applicationNo", "WAP000001", "inYYMM", "256701",
				"queueDate", "25670410" });
		row("appln6701@cunderwrite", new String[] { "applicationNo", "WAP000001", "medical", "N" });
		try {
			TestCheckReserveWAP.main(new String[0]);
		}
		finally {
			// Removes every file in the working directory whose name starts with testclasswap,
			// even when main throws.
			File[] f = new File(".").listFiles();
			for (int i = 0; i < f.length; i++)
				if (f[i].getName().startsWith("testclasswap"))
					f[i].delete();
		}
		// Read after the cleanup, so if main fails these checks are never reached.
		Mrecord t = Masic.opens("tmppreunderwrt@cunderwrite");
		assertEquals(true, t.equal("WAP000001"));
		assertEquals("25670410", t.get("receiveDate"));
	}
}
