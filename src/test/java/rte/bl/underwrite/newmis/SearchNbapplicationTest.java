/*
 * Seeds branch application, insured and payment rows, runs SearchNbapplication with a branch code
 * and a second argument, and checks the rows it lists. One case ties the application to a bank
 * payment row through its receipt number. The other case starts from a QR collection row whose
 * reference is the branch code.
 */
package rte.bl.underwrite.newmis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The branch's paid applications: one paid through MPOS is found in the branch's krungsri_pay table;
 * a QR payment lists its application (SearchNbapplication:103-121 reads EpaymentService's beans).
 */
public class SearchNbapplicationTest
{
	@TempDir
	File data;

	@Test
	void mposPaymentOfTheBranchIsListed()
	{
		System.setProperty("masic.data", data.getPath());
		// tempRpNo equals the rpNo of the krungsri_pay001 row, and that match is what links the
		// payment to this application here.
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "caseOwnerBranch", "001", "tempRpNo", "800000000001",
			"applicationStatus", "A", "recordDate", "25680105" });
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001", "firstName", "Somchai", "lastName", "Jaidee" });
		// The table name carries the branch code 001, the same code passed as the first argument.
		row("krungsri_pay001@fnapaybank", new String[] { "rpNo", "800000000001", "status", "1" });
		Result r = RteHost.run("rte.bl.underwrite.newmis.SearchNbapplication", new String[] { "001", "01" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(1, v.size());
		String[] s = (String[]) v.get(0);
		// Columns 0, 2 and 5 hold the temp policy number, the receipt number and the payment
		// channel label.
		assertEquals("T0000001 800000000001 ชำระผ่าน MPOS", s[0] + " " + s[2] + " " + s[5]);
	}

	@Test
	void qrPaymentListsItsApplication()
	{
		System.setProperty("masic.data", data.getPath());
		// referenceNo1 equals the application's tempRpNo below, and reference equals the branch
		// argument.
		row("qrcollection@collection", new String[] { "reference", "001", "payDate", "25670105", "payCode", "03", "collectionID", "C1",
				"rpNo", "R1", "referenceNo1", "100000000001" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "tempRpNo", "100000000001", "applicationStatus", "C",
				"recordDate", "25670101" });
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001", "firstName", "SOMCHAI", "lastName", "JAIDEE" });
		Result r = RteHost.run("rte.bl.underwrite.newmis.SearchNbapplication", new String[] { "001", "01" });
		assertEquals(0, r.status(), r.toStr());
		String[] row = (String[]) ((Vector) r.value()).elementAt(0);
		assertEquals("T0000001", row[0]);
		// Column 5 carries the QR label, not the MPOS one of the other case.
		assertEquals("QR Code หักผ่านบัญชี", row[5]);
	}
}
