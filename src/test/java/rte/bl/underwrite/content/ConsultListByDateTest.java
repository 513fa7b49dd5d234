package rte.bl.underwrite.content;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The consult report (RteGetTempConsult) reads consult in toConsultDate order (key 3) and stops at
 * the first consult already sent: one not yet sent is listed though a sent one has a lower reference.
 */
public class ConsultListByDateTest
{
	@TempDir
	File data;

	@Test
	void consultNotYetSentIsListed() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// This consult is already sent and has the lower reference; the report must still list
		// P00000002.
		row("consult@cunderwrite", new String[] { "referenceNo", "P00000001", "consultDate", "25680102", "processNo", "04",
			"toConsultDate", "25680103", "fromConsultant", "00000000" });
		row("consult@cunderwrite", new String[] { "referenceNo", "P00000002", "consultDate", "25680105", "processNo", "04",
			"firstName", "Somchai", "lastName", "Dee", "toConsultDate", "00000000", "fromConsultant", "00000000" });
		// Called directly, not through the host: library, report file, key name.
		new RteGetTempConsult().makeReport(new String[] { "unwapp", "rpt001@unwapp", "toConsultDate" });
		Mrecord st = Masic.opens("reportstatus@unwapp");
		assertEquals(true, st.equal("rpt001"));
		// One record's field widths add up to 298 bytes, so the file holds exactly one consult.
		assertEquals(9 + 2 + 50 + 50 + 8 + 8 + 8 + 4 + 7 + 80 + 60 + 8 + 2 + 2, new File(data, "unwapp/rpt001").length());
	}
}
