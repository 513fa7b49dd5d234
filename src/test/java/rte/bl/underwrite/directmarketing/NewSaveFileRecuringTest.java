package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** NewSaveFileRecuring through the host, mode i: a collected period with no pay record yet gets one in the dated pay file, moves the master on and pays its receipt. */
public class NewSaveFileRecuringTest
{
	@TempDir
	File data;

	@Test
	void aCollectedPeriodGetsAPayRecordAndMovesTheMaster() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// The master is paid to period 0101 and the receipt is for 0102, the next period, so 0102
		// is the collected period without a pay row.
		row("ordmast@mstpolicy", new String[] { "policyNo", "11000001", "payPeriod", "0101", "mode", "0", "effectiveDate", "25670101", "policyStatus1", "I" });
		row("orctrl@receipt", new String[] { "rpNo", "110000010102", "policyNo", "11000001", "payPeriod", "0102", "currentStatus", "N" });
		Vector rows = new Vector();
		// policy, period, card, fee, VAT, status, amount, pay date
		rows.add(new String[] { "11000001", "0102", "4111111111111111", "10", "1", "P", "1200", "25680105" });
		// Arguments: the rows, the pay date that names the pay file (payrecord25680105), and mode
		// "i".
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.NewSaveFileRecuring", new Object[] { rows, "25680105", "i" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord p = Masic.opens("payrecord25680105@cunderwrite");
		assertEquals(true, p.first());
		// Policy, period and status joined: 11000001 + 0102 + P.
		assertEquals("110000010102P", p.get("policyNo") + p.get("payPeriod").trim() + p.get("status"));
		Mrecord m = Masic.opens("ordmast@mstpolicy");
		assertEquals(true, m.first());
		// The master moves to period 0102 and takes the pay date and that period's receipt number.
		assertEquals("0102 25680105 110000010102", m.get("payPeriod") + " " + m.get("payDate") + " " + m.get("rpNo"));
		Mrecord o = Masic.opens("orctrl@receipt");
		assertEquals(true, o.first());
		// The receipt of the paid period goes from N to P.
		assertEquals("P", o.get("currentStatus"));
	}
}
