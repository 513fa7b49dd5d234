package rte.bl.underwrite.clinic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * SummaryDocType names each document by its 3-letter docType (X01 CXR) and adds the pieces of a
 * doctor's documents into a total 3 wide (senddoctype docType T 3, pieces N 3).
 */
public class SummaryDocTypeTest
{
	@TempDir
	File data;

	@Test
	void namesTheDocumentsAndAddsTheDoctorsPieces()
	{
		System.setProperty("masic.data", data.getPath());
		row("clinic_doctor@cunderwrite", new String[] { "doctorNo", "01", "doctorName", "Dr. A" });
		// Both consults are sent on days inside the queried range.
		row("clinicconsult@cunderwrite", new String[] { "referenceNo", "C000001", "yymm", "6701", "sendDocDate", "25670105" });
		row("clinicconsult@cunderwrite", new String[] { "referenceNo", "C000002", "yymm", "6701", "sendDocDate", "25670106" });
		// The piece counts 2 and 3 are for the same doctor 01.
		row("senddoctype@cunderwrite", new String[] { "referenceNo", "C000001", "yymm", "6701", "docType", "X01",
			"feeCharge", "Y", "price", "100", "pieces", "2", "doctorCode", "01" });
		row("senddoctype@cunderwrite", new String[] { "referenceNo", "C000002", "yymm", "6701", "docType", "X02",
			"feeCharge", "Y", "price", "100", "pieces", "3", "doctorCode", "01" });
		Result r = RteHost.run("rte.bl.underwrite.clinic.SummaryDocType", new String[] { "X", "25670101", "25670131" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		// The result alternates document row and doctor-total list: indexes 0 and 2 are documents,
		// 1 and 3 are totals.
		assertEquals("CXR", ((String[]) v.get(0))[4]);
		assertEquals("KUB", ((String[]) v.get(2))[4]);
		// the doctor totals after each consult: 2 pieces, then 5
		assertEquals("002", ((String[]) ((Vector) v.get(1)).get(0))[1]);
		assertEquals("005", ((String[]) ((Vector) v.get(3)).get(0))[1]);
	}
}
