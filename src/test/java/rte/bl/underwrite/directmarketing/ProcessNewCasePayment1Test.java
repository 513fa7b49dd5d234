package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import layout.underwrite.Rdmnewcasepayment;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ProcessNewCasePayment1 option 2 lists the cases of a receive date that still need payment. */
public class ProcessNewCasePayment1Test
{
	@TempDir
	File data;

	// a sent credit case is listed while its paid row is short of amountTL, not once it covers it
	@Test
	void sentCaseIsListedOnlyWhileUnderpaid()
	{
		System.setProperty("masic.data", data.getPath());
		// Each case is referenceNo1, amountTL, amount paid: case 1 pays 1000 of 1500 and stays
		// listed, case 2 pays 1500 of 1200 and does not.
		String[][] cases = { { "00000001", "1500", "1000" }, { "00000002", "1200", "1500" } };
		for (int i = 0; i < cases.length; i++) {
			row("dmnewcasepayment@cunderwrite", new String[] { "channelCode", "905", "referenceNo1", cases[i][0], "referenceNo2", "00000001",
				"receiveDate", "25680105", "paymentType", "1", "status", "C", "amountTL", cases[i][1] });
			row("dmrecuringnewcase@cunderwrite", new String[] { "channelCode", "905", "referenceNo1", cases[i][0], "referenceNo2", "00000001",
				"approveCode", "A" + i, "payStatus", "B", "amount", cases[i][2] });
		}
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.ProcessNewCasePayment1",
			new Object[] { "2", new String[] { "905", "25680105", "1" }, "0000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(1, v.size());
		Rdmnewcasepayment rd = new Rdmnewcasepayment();
		// Result elements are raw record bytes, read back through the Rdmnewcasepayment layout.
		rd.putBytes((byte[]) v.get(0));
		assertEquals("00000001", rd.get("referenceNo1"));
	}
}
