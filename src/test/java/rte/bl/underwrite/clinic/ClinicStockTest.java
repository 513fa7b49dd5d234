/*
 * Drives the staff clinic's stock, expense and numbering jobs through the host and checks the
 * records they leave. The temporary folder is static and set once in writeData, so the tests share
 * one data set: rows written by one test remain for the tests after it. Each test therefore uses
 * its own medical codes (0001, 0002, 0003, 0007, 0009, A) and its own months to keep its lookups
 * apart. A test writes rows with TestData.row, runs one or two jobs, then reopens files with
 * Masic.opens to read the result.
 */
package rte.bl.underwrite.clinic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.support.DateInfo;

/** Staff clinic stock and numbering jobs run through the host: medicine drawn for a checkup, supply costs a month, HIV numbers. */
public class ClinicStockTest
{
	@TempDir
	static File data;

	@BeforeAll
	static void writeData()
	{
		// Set once for the whole class, so the same files serve every test.
		System.setProperty("masic.data", data.getPath());
	}

	@Test
	void medicineDrawnForACheckupIsRecordedUnderItsCheckupAndLabelled() throws Exception
	{
		String[] c = { "B1", "0000001", "25670105", "2", "D05", "01", "1", "1" };
		// The checkup must exist first; the medicine drawn below is recorded under it.
		assertEquals(0, RteHost.run("rte.bl.underwrite.clinic.InsertEmpCheckup", new Object[] { "1", c }).status());
		row("clinic_medicine@cunderwrite", new String[] { "medicine", "Paracetamol", "inDate", "25670101", "remainder", "10",
			"price", "1.50" });
		Vector p = new Vector();
		p.add(new String[] { "B1", "0000001", "25670105", "Paracetamol", "4", "D05", "01", "1" });
		p.add("after meals");
		// The vector holds the draw row first and the label text second.
		Result r = RteHost.run("rte.bl.underwrite.clinic.RteUpdateMedStock", p);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord d = Masic.opens("clinic_checkupdetail@cunderwrite");
		assertEquals(true, d.first());
		// company, employee (10), date, check type and the checkup's sequence
		assertEquals("B10000001   2567010521", d.get("checkCode"));
		assertEquals("Paracetamol", d.get("medical").trim());
		// the label is printed for that medicine and amount
		Vector l = new Vector();
		l.add(new String[] { "B1", "0000001", "25670105", "Paracetamol", "4" });
		l.add("D05");
		// The label request names the same medicine and amount as the draw, so it reaches the
		// detail row written above.
		assertEquals(0, RteHost.run("rte.bl.underwrite.clinic.RteCheckPrintLabel", l).status());
		d = Masic.opens("clinic_checkupdetail@cunderwrite");
		d.first();
		// reserve reads Y once the label has been printed.
		assertEquals("Y", d.get("reserve").trim());
	}

	@Test
	void supplyOrdersOfAMonthCostTheirPriceWithSatang() throws Exception
	{
		row("clinic_medicalsupplies@cunderwrite", new String[] { "medicalCode", "0001", "orderDate", "25670205", "inDate", "25670205",
			"orderNum", "2", "price", "162.50" });
		// The range 25670201 to 25670229 covers the order dated 25670205.
		Result r = RteHost.run("rte.bl.underwrite.clinic.RteSearchExpense", new String[] { "1", "25670201", "25670229" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(1, v.size());
		// Column 0 is the month of the order date.
		assertEquals("02", ((String[]) v.get(0))[0].trim());
		// The cost is orderNum times price, 2 × 162.50 = 325.00; leading zeros of the padded
		// amount are stripped before comparing.
		assertEquals("325.00", ((String[]) v.get(0))[1].trim().replaceFirst("^0+(?=\\d)", ""));
	}

	@Test
	void aSickVisitAndAnInsuredKeepTheirHivNumbers() throws Exception
	{
		String today = DateInfo.sysDate();
		row("clinic_sickrun@cunderwrite", new String[] { "checkType", "H", "year", today.substring(2, 4), "month", today.substring(4, 6),
			"running", "001" });
		// The expected number is yymm of the system date followed by the running value 001: a
		// system date of 25670105 gives 6701001.
		String no = today.substring(2, 6) + "001";
		assertEquals(no, RteHost.run("rte.bl.underwrite.clinic.InsertSickHIVNo", new String[] { "6701001", "01" }).value());
		// a second call for the same visit gives the number it holds
		assertEquals(no, RteHost.run("rte.bl.underwrite.clinic.InsertSickHIVNo", new String[] { "6701001", "01" }).value());
		// The lookup reads back the number the visit now holds.
		assertEquals(no, RteHost.run("rte.bl.underwrite.clinic.SearchSickHIVNo", new String[] { "6701001", "" }).value());
		// an insured's number: the date (yymmdd) and the month's running number, kept on the insured
		row("clinic_insured@cunderwrite", new String[] { "referenceNo", "6700001" });
		// substring(2) drops the first two digits of yyyymmdd, so 25670105 gives 670105 and the
		// number 670105001.
		String hiv = today.substring(2) + "001";
		assertEquals(hiv, RteHost.run("rte.bl.underwrite.clinic.InsertHIVNo", new String[] { "6700001", "01" }).value());
		// A repeat call for the same insured must return the same number, not the next one.
		assertEquals(hiv, RteHost.run("rte.bl.underwrite.clinic.InsertHIVNo", new String[] { "6700001", "01" }).value());
	}
	@Test
	void aMedicinesRemainderIsListedWithItsLot() throws Exception
	{
		row("clinic_medicine@cunderwrite", new String[] { "medicine", "Aspirin", "inDate", "25670301", "orderDate", "25670301",
			"remainder", "35" });
		// Mode 1 with blank filters; the shared data may already hold Paracetamol from an earlier
		// test, hence the ordering note.
		Vector v = (Vector) RteHost.run("rte.bl.underwrite.clinic.RteSearchAccountMedicine", new String[] { "1", "", "" }).value();
		// rows come in medicine order: Aspirin before any other test's Paracetamol
		assertEquals("Aspirin", ((String[]) v.get(0))[1].trim());
		// Column 7 is the remainder, zero-padded to eight digits.
		assertEquals("00000035", ((String[]) v.get(0))[7]);
	}

	@Test
	void suppliesBroughtOutOfAMonthCostTheirPriceWithSatang() throws Exception
	{
		row("clinic_medbring@cunderwrite", new String[] { "outDate", "25670405", "medicalCode", "0002", "inDate", "25670405",
			"payType", "1", "amount", "4", "price", "12.50" });
		// Mode 0 over April: amount 4 times price 12.50 gives 50.00, shown zero-padded to ten
		// characters.
		Vector v = (Vector) RteHost.run("rte.bl.underwrite.clinic.RteOrderMedicalSupplies", new String[] { "0", "25670401", "25670430" }).value();
		assertEquals(1, v.size());
		assertEquals("0000050.00", ((String[]) v.get(0))[2]);
	}

	@Test
	void twoDrawsOfOneLotOnOneDayAreBothLogged() throws Exception
	{
		row("clinic_medicalsupplies@cunderwrite", new String[] { "medicalCode", "0003", "orderDate", "25670601", "inDate", "25670601",
			"amount", "30" });
		Vector d = new Vector();
		// Two identical draws of 5 at 9.00; with both logged the June report must show 2 × 5 ×
		// 9.00 = 90.00.
		d.add(new String[] { "0003", "25670601", "5", "9.00", "1", "" });
		d.add(new String[] { "0003", "25670601", "5", "9.00", "1", "" });
		Vector p = new Vector();
		p.add("b");
		p.add(d);
		assertEquals(0, RteHost.run("rte.bl.underwrite.clinic.RteMaintainMedBring2", p).status());
		// The June range covers the draw date 25670601.
		Vector v = (Vector) RteHost.run("rte.bl.underwrite.clinic.RteOrderMedicalSupplies", new String[] { "0", "25670601", "25670630" }).value();
		assertEquals("0000090.00", ((String[]) v.get(0))[2]);
	}

	@Test
	void medicineBroughtOutKeepsItsWholeName() throws Exception
	{
		row("clinic_medbring@cunderwrite", new String[] { "outDate", "25670505", "medical", "PARACETAMOL", "inDate", "25670501", "amount", "4" });
		Vector v = (Vector) RteHost.run("rte.bl.underwrite.clinic.RteSearchMedBring", new String[] { "25670501", "25670531" }).value();
		// PARACETAMOL has eleven letters; the check makes sure the listing does not cut it short.
		assertEquals("PARACETAMOL", ((String[]) v.get(0))[1].trim());
	}

	@Test
	void removingASickRecordGivesItsMedicineBackToOneSupplyLot() throws Exception
	{
		row("clinic_sick@cunderwrite", new String[] { "sickCode", "6709001", "checkDate", "25670901" });
		row("clinic_sickdetail@cunderwrite", new String[] { "sickCode", "6709001", "sequenceNo", "01", "medicalCode", "0009", "amount", "3" });
		// Two lots of code 0009 hold 10 each, and the visit's detail used 3 of that code.
		row("clinic_medicalsupplies@cunderwrite", new String[] { "medicalCode", "0009", "orderDate", "25670901", "amount", "10", "reserve", "0" });
		row("clinic_medicalsupplies@cunderwrite", new String[] { "medicalCode", "0009", "orderDate", "25670902", "amount", "10", "reserve", "0" });
		// Mode 1 with sick code 6709001 and blank remaining arguments.
		Result r = RteHost.run("rte.bl.underwrite.clinic.RteDeleteSickDetail", new String[] { "1", "6709001", "", "" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord s = Masic.opens("clinic_medicalsupplies@cunderwrite");
		// The supply key is the code followed by the order date: 0009 + 25670902.
		s.equal("000925670902");
		// The later lot stays at 10, so the 3 units handed back go to one lot and are not added to
		// both.
		assertEquals("10", s.get("amount").replaceFirst("^0+(?=\\d)", ""));
	}

	@Test
	void aDrawOverTwoLotsLogsTheWholeAmount() throws Exception
	{
		// the job finds the lots by the medical name on key 0, so the name is its code here
		row("clinic_medicalsupplies@cunderwrite", new String[] { "medicalCode", "A", "medical", "A", "orderDate", "25671001", "remainder", "4" });
		// The first lot's remainder of 4 is less than the 10 drawn, so the draw spans both lots,
		// yet the log must still read the full 10.
		row("clinic_medicalsupplies@cunderwrite", new String[] { "medicalCode", "A", "medical", "A", "orderDate", "25671002", "remainder", "20" });
		Result r = RteHost.run("rte.bl.underwrite.clinic.RteMaintainMedBring", new String[] { "A", "10", "1", "", "25671005", "" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord b = Masic.opens("clinic_medbring@cunderwrite");
		// Key 1 of clinic_medbring is searched by the out date 25671005 given to the job.
		b.start(1);
		assertEquals(true, b.equal("25671005"));
		assertEquals("10", b.get("amount").replaceFirst("^0+(?=\\d)", ""));
	}

	@Test
	void anOrderReceivedNextMonthCountsInItsOrderMonth() throws Exception
	{
		row("clinic_medicalsupplies@cunderwrite", new String[] { "medicalCode", "0007", "orderDate", "25670731", "inDate", "25670801",
			"orderNum", "1", "price", "10.00" });
		// The order date 25670731 falls in July while the receive date 25670801 is in August; the
		// July report must still count the order.
		Vector v = (Vector) RteHost.run("rte.bl.underwrite.clinic.RteSearchExpense", new String[] { "1", "25670701", "25670731" }).value();
		assertEquals(1, v.size());
		assertEquals("07", ((String[]) v.get(0))[0].trim());
	}
}
