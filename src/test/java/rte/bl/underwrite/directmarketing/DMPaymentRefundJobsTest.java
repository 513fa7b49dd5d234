package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.support.DateInfo;

/** New-case payment, ledger and refund jobs of direct marketing, on their counter-service, recurring and refund rows. */
public class DMPaymentRefundJobsTest
{
	@TempDir
	File data;

	@BeforeEach
	void useData()
	{
		System.setProperty("masic.data", data.getPath());
	}

	/**
	 * Asserts status 0, showing the returned value on failure, and hands back the value.
	 */
	static Object run(String job, Object param)
	{
		Result r = RteHost.run("rte.bl.underwrite.directmarketing." + job, param);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		return r.value();
	}

	static void payment(String ref1, String status)
	{
		row("dmnewcasepayment@cunderwrite", new String[] { "channelCode", "905", "referenceNo1", ref1, "referenceNo2", "00000001", "status", status });
	}

	// counter-service rows found by their pay date: unpaid ones sent five days ago ('E'), and those of a date for the file ('C')
	@Test
	void counterServiceRowsAreFoundByPayDate()
	{
		payment("00000001", "A");
		row("dmcounterservice@cunderwrite", new String[] { "channelCode", "905", "referenceNo1", "00000001", "referenceNo2", "00000001",
			"payDate", "00000000", "payStatus", "C", "sendDate", DateInfo.nextMonth(DateInfo.sysDate(), -1) });
		Vector e = (Vector) run("ProcessNewCasePayment", new Object[] { "E", "905", "0000001" });
		assertEquals(1, ((Vector) e.get(0)).size());
		assertEquals(1, ((Vector) e.get(1)).size());
		Vector c = (Vector) run("ProcessNewCasePayment", new Object[] { "C", new String[] { "905", "1", "00000000", "2" }, "0000001" });
		assertEquals(1, ((Vector) c.get(0)).size());
		assertEquals(1, ((Vector) c.get(2)).size());
	}

	// a cancel adds its comment after the remark, the two held whole up to 100 characters
	@Test
	void cancelAddsTheCommentAfterTheRemark()
	{
		String remark = "counter service payment short of the first premium by 20 baht";
		row("dmnewcasepayment@cunderwrite", new String[] { "channelCode", "905", "referenceNo1", "00000001", "referenceNo2", "00000001", "remark", remark });
		run("ProcessNewCasePayment", new Object[] { "R", new String[] { "905", "00000001", "00000001", "C", "cancelled at customer request" }, "0000001" });
		Mrecord ncpay = Masic.opens("dmnewcasepayment@cunderwrite");
		// The key is channelCode + referenceNo1: "905" + "00000001" = "90500000001".
		assertTrue(ncpay.equal("90500000001"));
		assertEquals("D", ncpay.get("status"));
		// The remark and the comment are joined by one space.
		assertEquals(remark + " cancelled at customer request", ncpay.get("remark").trim());
	}

	// counter-service payments of a pay date that are cancelled and not yet refunded are listed
	@Test
	void refundByNewCaseListsWhatIsNotRefunded()
	{
		for (int i = 1; i <= 2; i++) {
			payment("0000000" + i, "D");
			row("dmcounterservice@cunderwrite", new String[] { "channelCode", "905", "referenceNo1", "0000000" + i, "referenceNo2", "00000001", "payDate", "25671205" });
		}
		// referenceNo is channel + referenceNo1 + referenceNo2: "905" + "00000002" + "00000001".
		// So only payment 00000001 is still unrefunded.
		row("dmrefundmain@cunderwrite", new String[] { "refundID", "00000001", "referenceNo", "9050000000200000001" });
		Vector v = new Vector();
		v.add("2");
		v.add("905");
		v.add("25671205");
		Vector out = (Vector) run("RteDMRefundByNW", v);
		assertEquals(1, out.size());
		assertEquals("00000001", ((String[]) out.get(0))[1]);
	}

	// a cancelled card payment with no refund row is a refund candidate
	@Test
	void refundByRenewalListsACancelledPayment()
	{
		row("dmmaster@cunderwrite", new String[] { "policyNo", "71000001", "firstName", "SOMCHAI" });
		row("dmrecuring@cunderwrite", new String[] { "policyNo", "71000001", "payPeriod", "256712", "payDate", "25671205", "status", "C" });
		Vector v = new Vector();
		v.add("1");
		v.add("25671205");
		Vector out = (Vector) run("RteDMRefundByRW", v);
		assertEquals(1, out.size());
		assertEquals("71000001", ((String[]) out.get(0))[1]);
	}

	// a refund on a renewal is numbered after the last; a second one for the policy is its own row
	@Test
	void secondRefundOfAPolicyTakesTheNextID()
	{
		for (int i = 1; i <= 2; i++) {
			Vector v = new Vector();
			// The 13 slots are filled first because Vector.set throws on an index the vector does
			// not yet have.
			for (int j = 0; j < 13; j++)
				v.add("");
			v.set(0, "5");
			v.set(2, "905");
			v.set(3, "71000001");
			// The two runs carry different values, "256711" and "256712", so each is its own
			// refund.
			v.set(4, "25671" + i);
			v.set(5, "1000");
			v.set(8, "C");
			v.set(11, "25671205");
			run("RteDMRefundByRW", v);
		}
		Mrecord rf = Masic.opens("dmrefundmain@cunderwrite");
		// The second refund takes ID 00000002 and still belongs to policy 71000001.
		assertTrue(rf.equal("00000002"));
		assertEquals("71000001", rf.get("policyNo"));
	}

	// the print row keeps the whole date it was printed
	@Test
	void refundPrintKeepsItsPrintDate()
	{
		String[] arr = new String[20];
		// Filled with "" so the job meets no null element in the 20 fields.
		java.util.Arrays.fill(arr, "");
		arr[0] = "1";
		Vector v = new Vector();
		v.add("1");
		v.add("00000001");
		v.add(arr);
		run("RteDMRefundPrint", v);
		Mrecord rp = Masic.opens("dmrefundprint@cunderwrite");
		assertTrue(rp.first());
		// printDate must equal the whole 8-character date of today.
		assertEquals(DateInfo.sysDate(), rp.get("printDate"));
	}
}
