package rte.bl.underwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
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

/** Jobs on cunderwrite tables (nbtrans .. yellowsequence), with the field widths the code uses. */
public class CunderwriteNtoZJobsTest
{
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		// Each test writes into its own fresh directory, set before any table is opened.
		System.setProperty("masic.data", data.getPath());
	}

	@Test
	void cancelledRefuseListsItsStoredDocuments()
	{
		// refuse numbers are yy + 5-digit running (Refuse.setRefuseID), as refusestore@cumis holds them
		row("refuse@cunderwrite", new String[] { "flag", "2", "refuseId", "5013121", "referenceNo", "R00000001" });
		row("refusestore@cumis", new String[] { "type", "1", "refuseID", "5013121", "runningID", "0001", "status", "B" });
		Result r = RteHost.run("rte.bl.underwrite.refuse.SearchRefuseForDlg", new String[] { "5013121", "C" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(1, v.size());
		assertEquals("0001", ((String[]) v.elementAt(0))[1].trim());
	}

	@Test
	void acceptedTransferMovesTheCaseToTheReceiver()
	{
		// underwriter ids are 7 wide, the employeeID of the preunderwrt key the transfer joins to its applicationNo
		row("transfercase@cunderwrite", new String[] { "receiveID", "0000002", "applicationNo", "A00000001", "status", "N", "yymm", "6701",
			"transferID", "0000001", "transferDate", "25670110" });
		row("appln6701@cunderwrite", new String[] { "applicationNo", "A00000001", "branch", "001", "underwriter", "0000001" });
		row("preunderwrt@cunderwrite", new String[] { "employeeID", "0000001", "applicationNo", "A00000001", "jobStatus", "01" });
		// Receiver, application and month, in that order; TRUE accepts the transfer.
		Vector v = new Vector();
		v.add("0000002");
		v.add("A00000001");
		v.add("6701");
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.ConfirmTransferCase", new Object[] { Boolean.TRUE, v });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord pre = Masic.opens("preunderwrt@cunderwrite");
		assertEquals(true, pre.first());
		// The preunderwrt row now carries the receiver 0000002 instead of the sender.
		assertEquals("0000002", pre.get("employeeID").trim());
	}

	@Test
	void receiptRangeIsOpenedAndFoundByItsFlag()
	{
		// the first range added is flagged "*", the one a second call and the receipt jobs look up (equal("*"))
		String[] range = new String[] { "trprange", "000000000001", "000000000100", "000000000001" };
		// The opening call (mode 2) and the lookup (mode 1) both end with status 1 on this range.
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.ManageAddReceiptNewCase", new Object[] { Integer.valueOf(2), range });
		assertEquals(1, r.status(), String.valueOf(r.value()));
		r = RteHost.run("rte.bl.underwrite.directmarketing.ManageAddReceiptNewCase", new Object[] { Integer.valueOf(1), range });
		assertEquals(1, r.status(), String.valueOf(r.value()));
	}
}
