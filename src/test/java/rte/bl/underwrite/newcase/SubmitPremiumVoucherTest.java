package rte.bl.underwrite.newcase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import layout.branch.Ntchange;
import layout.branch.Rtempdsubmit;
import layout.branch.Rtotal;

import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteSubmitPremium: the rider's commission rate and the voucher's commission and travel keep their digits. */
public class SubmitPremiumVoucherTest
{
	@TempDir
	File data;

	@Test
	void commissionRateCommissionAndTravelReachTheirTables()
	{
		System.setProperty("masic.data", data.getPath());
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "tempRpNo", "RP0000000001", "recordDate", "20240115" });
		row("subrange001@cbranch", new String[] { "branch", "001", "currentNo", "001240000005" });
		Mrecord load = Masic.opent("dsload", new Rtempdsubmit().layout());
		load.set('0');
		load.set("rpNo", "RP0000000001");
		assertTrue(load.insert());
		// the detail row as RteSmRequest:527 fills it: the first three digits of rate 0.2500
		Mrecord detail = Masic.opent("dtload", new Ntchange().layout());
		detail.set('0');
		detail.set("flag", "N");
		detail.set("riderType", "LIFE");
		detail.set("comRate", "025");
		assertTrue(detail.insert());
		Record total = new Rtotal();
		total.set('0');
		total.set("commission", "360");
		total.set("travel", "50");
		Record change = new Record(Masic.layout("nbchange202401@cbranch"));
		change.set(' ');

		Result r = RteHost.run("rte.bl.underwrite.newcase.RteSubmitPremium", new Object[] { "O", "T0000001", "001",
			"20240120", "1", "remark", "", "dsload", "dtload", Boolean.TRUE, new Vector(), total.getBytes(), change.getBytes() });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord rider = Masic.opens("nbchangerider202401@cbranch");
		rider.first();
		Mrecord summary = Masic.opens("summaryvoucher@cbranch");
		summary.first();
		assertEquals("025 000000360.00 000050.00", rider.get("comRate") + " " + summary.get("commission") + " " + summary.get("travel"));
	}
}
