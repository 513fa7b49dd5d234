package rte.bl.underwrite.clinic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.util.Arrays;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Clinic tasks, through the host, that compare a padded field with a shorter value. */
public class ClinicPaddedFieldsTest
{
	@TempDir
	File data;

	@BeforeEach
	void useData()
	{
		// Each test gets a fresh directory, so rows never carry over between tests.
		System.setProperty("masic.data", data.getPath());
	}

	// GetPostDetail: a post case (policyNo T 8) with process 04 pending in unwjobprocess (referenceNo T 9) is answered
	@Test
	void postCaseWithPendingProcessIsAnswered()
	{
		row("postunderwrt@cunderwrite", new String[] { "employeeID", "0000001", "policyNo", "P0000001", "receiveDate", "25670105", "jobNo", "11" });
		row("unwjobprocess@cunderwrite", new String[] { "referenceNo", "P0000001", "receiveDate", "25670105", "jobNo", "11", "seqNo", "01",
			"processNo", "04", "psReceiveDate", "00000000" });
		Result r = RteHost.run("rte.bl.underwrite.clinic.GetPostDetail", "P0000001");
		// The answer is a byte array, not an error message.
		assertTrue(r.value() instanceof byte[], String.valueOf(r.value()));
	}

	// UpdateDetailLab: an entry whose date differs updates the row of its list code (list T 30)
	@Test
	void labEntryUpdatesTheRowOfItsList()
	{
		row("clinic_detaillab@cunderwrite", new String[] { "labNo", "L000001", "list", "CBC", "labDate", "25670101" });
		// The comma-separated entry starts with the list code and date. Its date 25670202 differs
		// from the row's 25670101.
		Result r = RteHost.run("rte.bl.underwrite.clinic.UpdateDetailLab", new String[] { "L000001", "CBC,25670202,Normal,+,k,m,b,N,diag" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord d = Masic.opens("clinic_detaillab@cunderwrite");
		assertTrue(d.first());
		assertEquals("Normal", d.get("result").trim());
	}

	// UpdateDetail: a lab entry updates the row of its list code (list T 30) and the task answers true
	@Test
	void detailUpdatesTheLabEntry()
	{
		String[] t = { "clinic_insured", "clinic_insuredaddress", "clinic_insuredname", "clinic_engname", "clinic_hivfile" };
		for (int i = 0; i < t.length; i++)
			row(t[i] + "@cunderwrite", new String[] { "referenceNo", "R0000001" });
		row("clinic_detaillab@cunderwrite", new String[] { "labNo", "L000001", "list", "CBC", "labDate", "25670101" });
		// UpdateDetail takes one array of 70 fields. Empty strings stand for fields left blank.
		String[] k = new String[70];
		Arrays.fill(k, "");
		k[0] = "R0000001";
		k[3] = "5";
		// A null x-ray field means no x-ray entries, so only the lab entry is applied.
		k[59] = null;
		k[60] = "L000001";
		// The lab entry here has six comma-separated fields, against nine for UpdateDetailLab.
		k[62] = "CBC,25670101,+,k,b,N";
		Result r = RteHost.run("rte.bl.underwrite.clinic.UpdateDetail", new Object[] { k });
		assertEquals(Boolean.TRUE, r.value());
		Mrecord d = Masic.opens("clinic_detaillab@cunderwrite");
		assertTrue(d.first());
		assertEquals("+", d.get("labPlus").trim());
	}

	// SearchSending: a 7-character clinic reference (referenceNo T 9) returns its sent document
	@Test
	void sendingOfAClinicReferenceIsReturned()
	{
		row("senddoctype@cunderwrite", new String[] { "referenceNo", "C000001", "yymm", "6701", "docType", "X01" });
		Result r = RteHost.run("rte.bl.underwrite.clinic.SearchSending", new String[] { "C000001", "6701" });
		// Exactly one sent document is expected for the reference and month.
		assertEquals(1, ((java.util.Vector) r.value()).size(), String.valueOf(r.value()));
	}

	// SearchSpecialDoc: a reference without a name takes none from another person's post record
	@Test
	void specialDocOfAnUnnamedReferenceShowsNoOtherName()
	{
		row("senddoctype@cunderwrite", new String[] { "referenceNo", "C000001", "yymm", "6701", "docType", "X01", "feeCharge", "Y",
			"price", "100", "pieces", "1", "sendDate", "25670105" });
		row("postunderwrt@cunderwrite", new String[] { "employeeID", "0000001", "policyNo", "P0000001", "receiveDate", "25670105", "jobNo", "11",
			"firstName", "Other", "lastName", "Person" });
		Result r = RteHost.run("rte.bl.underwrite.clinic.SearchSpecialDoc", new String[] { "C", "25670101", "25670131" });
		String[] first = (String[]) ((java.util.Vector) r.value()).elementAt(0);
		// Element 2 is the name. It must stay empty rather than take "Other Person" from the post
		// row.
		assertEquals("", first[2].trim());
	}

	// SearchSpecialDoc: the E total adds price times pieces, as the E row does
	@Test
	void specialDocETotalIsPriceTimesPieces()
	{
		row("senddoctype@cunderwrite", new String[] { "referenceNo", "C000001", "yymm", "6701", "docType", "E01", "feeCharge", "Y",
			"price", "100", "pieces", "2", "sendDate", "25670105" });
		Result r = RteHost.run("rte.bl.underwrite.clinic.SearchSpecialDoc", new String[] { "C", "25670101", "25670131" });
		java.util.Vector v = (java.util.Vector) r.value();
		// The last element holds the E total: price 100 × 2 pieces = 200.
		assertEquals(200, Integer.parseInt(((String[]) v.lastElement())[3].trim()));
	}

	// UpdateDetail: two x-ray entries update their own two records
	@Test
	void detailUpdatesEachXrayEntry()
	{
		String[] t = { "clinic_insured", "clinic_insuredaddress", "clinic_insuredname", "clinic_engname", "clinic_hivfile" };
		for (int i = 0; i < t.length; i++)
			row(t[i] + "@cunderwrite", new String[] { "referenceNo", "R000001" });
		row("clinic_xrayfile@cunderwrite", new String[] { "xrayNo", "670001", "referenceNo", "R000001" });
		row("clinic_xrayfile@cunderwrite", new String[] { "xrayNo", "670002", "referenceNo", "R000001" });
		String[] k = new String[70];
		Arrays.fill(k, "");
		k[0] = "R000001";
		k[3] = "5";
		// Entries are separated by an apostrophe, and their fields by commas.
		k[59] = "25670101,670001,A,Chest,CXR,N'25670102,670002,B,Hand,XR,N";
		k[62] = null;
		RteHost.run("rte.bl.underwrite.clinic.UpdateDetail", new Object[] { k });
		Mrecord x = Masic.opens("clinic_xrayfile@cunderwrite");
		// equal positions on each x-ray number in turn, so both records must have been updated.
		assertTrue(x.equal("670001"));
		assertEquals("Chest", x.get("organ").trim());
		assertTrue(x.equal("670002"));
		assertEquals("Hand", x.get("organ").trim());
	}

	// UpdateLabPrice: a list row whose code is not in the price file does not stop the later rows
	@Test
	@org.junit.jupiter.api.Timeout(value = 20, threadMode = org.junit.jupiter.api.Timeout.ThreadMode.SEPARATE_THREAD)
	void labPriceRowAfterAMissingCodeIsUpdated()
	{
		row("clinic_price@cunderwrite", new String[] { "list", "A" });
		row("clinic_price@cunderwrite", new String[] { "list", "C" });
		java.util.Vector list = new java.util.Vector();
		list.add(new String[] { "A", "1", "1", "1" });
		// Code B has no row in clinic_price.
		list.add(new String[] { "B", "2", "2", "2" });
		list.add(new String[] { "C", "3", "3", "3" });
		RteHost.run("rte.bl.underwrite.clinic.UpdateLabPrice", new Object[] { list });
		Mrecord p = Masic.opens("clinic_price@cunderwrite");
		assertTrue(p.equal("C"));
		// C's row takes its new values even though it comes after the missing B.
		assertEquals("3", p.get("KSC").trim());
	}
}
