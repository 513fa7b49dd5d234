package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The channel payment report as FileMaker runs it (makeReport): owner, report, channel, start and end dates. */
public class RtePaymentChannelTSRTest
{
	@TempDir
	File data;

	// An application still waiting for its policy number is counted as R, not a failed report
	@Test
	void pendingApplicationCountsAsR() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("dmnewcasepayment@cunderwrite", new String[] { "channelCode", "TLM", "referenceNo1", "00000001", "referenceNo2", "00000002",
			"receiveDate", "25670315", "appRefNo", "APP00001", "idNoAgent", "3100000000001", "amountTL", "1200", "mode", "1", "periodOfPayment", "1" });
		// An empty policyNo is the application still waiting for its number; 6703 is the yymm of
		// receive date 25670315.
		row("dmapplication6703@cunderwrite", new String[] { "applicationNo", "000001", "appRefNo", "APP00001", "policyNo", "" });
		row("dmsalename@cunderwrite", new String[] { "agent", "A001", "idNo", "3100000000001" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "90000001", "planCode", "DM1" });
		new RtePaymentChannelTSR().makeReport(new String[] { "unwapp", "rpt003@unwapp", "TLM", "25670301", "25670331" });
		// Owner "unwapp" and report "rpt003@unwapp" put the report at unwapp/rpt003 under the data
		// directory.
		byte[] b = Files.readAllBytes(new File(data, "unwapp/rpt003").toPath());
		// One 166-byte record; byte 160 holds the status.
		assertEquals(166, b.length);
		assertEquals("R", new String(b, 160, 1, "ISO-8859-1"));
	}
}
