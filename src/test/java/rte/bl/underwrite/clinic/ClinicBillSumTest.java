/*
 * Seeds a supply order and a return on the same bill. It then runs RteSearchSumOfBill and
 * RteSearchDetailBill through RteHost, and each is expected to give the bill's net total.
 */
package rte.bl.underwrite.clinic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.M;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteSearchSumOfBill and RteSearchDetailBill deduct the returned goods, found by billNo padded to 10 and the medical code, at their price with its satang. */
public class ClinicBillSumTest
{
	@TempDir
	File data;

	@Test
	void returnedGoodsAreDeducted()
	{
		System.setProperty("masic.data", data.getPath());
		// 10 ordered at 15.30 make 153.00 before the return.
		row("clinic_medicalsupplies@cunderwrite", new String[] { "medicalCode", "M001", "orderDate", "25670105", "company", "ACME",
			"orderNum", "10", "price", "15.30", "billNo", "B0000001" });
		// One returned at 15.30 leaves 153.00 - 15.30 = 137.70.
		row("clinic_returnbill@cunderwrite", new String[] { "billNo", "B0000001", "medicalCode", "M001", "price", "15.30", "amount", "1" });
		// The arguments are the company and the bill number.
		Result r = RteHost.run("rte.bl.underwrite.clinic.RteSearchSumOfBill", new String[] { "ACME", "B0000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals(0, M.cmps((String) r.value(), "137.70"), String.valueOf(r.value()));
	}

	@Test
	void detailOfOneBillListsItsReturn()
	{
		System.setProperty("masic.data", data.getPath());
		row("clinic_bill@cunderwrite", new String[] { "billNo", "B0000001", "billDate", "25670105" });
		row("clinic_medicalsupplies@cunderwrite", new String[] { "medicalCode", "M001", "orderDate", "25670105", "company", "ACME",
			"orderNum", "10", "price", "15.30", "billNo", "B0000001" });
		row("clinic_returnbill@cunderwrite", new String[] { "billNo", "B0000001", "medicalCode", "M001", "price", "15.30", "amount", "1" });
		// Only the bill number is given; the first two arguments are empty.
		Result r = RteHost.run("rte.bl.underwrite.clinic.RteSearchDetailBill", new String[] { "", "", "B0000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(1, v.size());
		// The single row holds the bill number in position 0 and the net total in position 3.
		String[] d = (String[]) v.elementAt(0);
		assertEquals("B0000001", d[0]);
		assertEquals(0, M.cmps(d[3], "137.70"), d[3]);
	}
}
