package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SearchUsageReceipt (makeReport: owner, report name, yyyymm) lists a month's receipts of 90 policies with their master's sum and mode. */
public class SearchUsageReceiptTest
{
	@TempDir
	File data;

	// a receipt whose policy is not in the master gets no mode, not the mode of the policy read before
	@Test
	void receiptWithoutMasterHasNoMode() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// Only policy 90000001 has a master row, with mode 2. Policy 90000002 has none.
		row("ordmast@mstpolicy", new String[] { "policyNo", "90000001", "mode", "2", "sum", "100000" });
		row("orctrl@receipt", new String[] { "rpNo", "R00000000001", "policyNo", "90000001", "payPeriod", "0103", "payDate", "25670310", "premium", "500", "currentStatus", "P" });
		row("orctrl@receipt", new String[] { "rpNo", "R00000000002", "policyNo", "90000002", "payPeriod", "0103", "payDate", "25670311", "premium", "700", "currentStatus", "P" });
		new SearchUsageReceipt().makeReport(new String[] { "unwapp", "rpt001@unwapp", "256703" });
		// rows: rpNo 12, policyNo 8, premium 9, payPeriod 4, transactionDate 8, sum 9, mode 1, status 1
		byte[] b = Files.readAllBytes(new File(data, "unwapp/rpt001").toPath());
		// Each row is 12+8+9+4+8+9+1+1 = 52 bytes, and two receipts make 104.
		assertEquals(104, b.length);
		// Offset 50 is the mode byte of each row. Row one carries "2"; row two holds a blank, not
		// the 2 read for the previous receipt.
		assertEquals("2 ", new String(new byte[] { b[50], b[52 + 50] }, "ISO-8859-1"));
	}
}
