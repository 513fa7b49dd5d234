/*
 * Runs GetPreBook on refuse books (type 03) and reads the detail lines of its result. Each line is
 * a String[] with a group code at 0, a sequence at 1 and a text at 3. The book helper seeds the
 * book, the paid application, its refusal and the plan spec, and the tests change its reserve or
 * add detail, job or appbook rows. The last test seeds its own rows without the helper.
 */
package rte.bl.underwrite.book;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.M;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A refuse book (type 03) of a paid application: its remark tells whether the refusal keeps the minimum fee (refuse performance Y). */
public class PreRefuseBookTest
{
	/**
	 * Each test gets a fresh directory, so rows seeded by the helper in one test never mix with
	 * another's.
	 */
	@TempDir
	File data;

	/**
	 * The helper also sets masic.data, so a test must call it before seeding any rows of its own.
	 */
	void book(String reserve)
	{
		System.setProperty("masic.data", data.getPath());
		row("ubook2567@cunderwrite", new String[] { "bookNo", "000124", "bookType", "03", "yymm", "6701", "referenceNo", "R00000001", "branch", "001" });
		row("appln6701@cunderwrite", new String[] { "applicationNo", "R00000001", "branch", "001", "planCode", "T001", "payDate", "25670110",
			"mode", "1", "firstPay", "1", "effectiveDate", "25670115" });
		// The refusal has performance "Y" and status Z, and its reserve code is the value each
		// test passes in.
		row("refuse@cunderwrite", new String[] { "flag", "1", "refuseId", "6700001", "referenceNo", "R00000001",
			"planCode", "T001", "status", "Z", "reserve", reserve, "performance", "Y" });
		row("planspec@insure", new String[] { "planCode", "T001" });
		// Cached plan specs are cleared so that T001 is read from the row just written.
		insure.PlanSpec.resetPlan();
	}

	@Test
	void refuseBookTellsTheMinimumFee() throws Exception
	{
		// Reserve "10" seeds a refusal whose remark line carries the minimum-fee text.
		book("10");
		Result r = RteHost.run("rte.bl.underwrite.book.GetPreBook", new String[] { "2567", "000124" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		String remark = "";
		// Element 1 of the result array is the Vector of detail lines.
		Vector v = (Vector) ((Object[]) r.value())[1];
		for (int i = 0; i < v.size(); i++) {
			String[] d = (String[]) v.elementAt(i);
			// The RK group with sequence 01 is the remark line.
			if (d[0].trim().equals("RK") && d[1].equals("01"))
				remark = d[3].trim();
		}
		assertEquals(M.stou("อยู่ในเงื่อนไขจ่ายค่าจัดงานขั้นต่ำ"), remark);
	}

	// an R0008 cause of a reserve-4 refusal takes its other text up to the '#'
	@Test
	void highBMICauseTakesItsTextBeforeTheRemark() throws Exception
	{
		// Reserve "40" starts with 4, the reserve-4 case that the R0008 cause depends on.
		book("40");
		row("bookdetail2567@cunderwrite", new String[] { "bookNo", "000124", "messageType", "01", "sequence", "01", "messageCode", "R0008" });
		// The other-text row shares the cause's message type and sequence, and its text has a '#'
		// in the middle.
		row("othertext2567@cunderwrite", new String[] { "bookNo", "000124", "messageType", "01", "sequence", "01", "message", "HIGH BMI#SEE FILE" });
		Result r = RteHost.run("rte.bl.underwrite.book.GetPreBook", new String[] { "2567", "000124" });
		String cause = null;
		Vector v = (Vector) ((Object[]) r.value())[1];
		for (int i = 0; i < v.size(); i++) {
			String[] d = (String[]) v.elementAt(i);
			// The CA group with sequence 01 is the first cause line.
			if (d[0].trim().equals("CA") && d[1].equals("01"))
				cause = d[3];
		}
		// Only the text before the '#' is kept.
		assertEquals("HIGH BMI", cause.trim());
	}

	// an ADC branch's inform job whose remark cancels this book number stops the print
	@Test
	void cancelledBookOfAnAdcBranchIsNotPrinted() throws Exception
	{
		// Names branch 001, the application's branch, as an ADC branch, and the finally block
		// clears it so that other tests never see it.
		System.setProperty("branch.ADC", "001");
		try {
			book("10");
			// The job remark starts with this book's number 000124 and then the cancel word.
			row("job6701@cunderwrite", new String[] { "applicationNo", "R00000001", "seqNo", "01", "processNo", "03",
				"remark", "000124 " + M.stou("ยกเลิก") });
			Result r = RteHost.run("rte.bl.underwrite.book.GetPreBook", new String[] { "2567", "000124" });
			// A cancelled book gives status 9, with the refusal message as its value.
			assertEquals(9, r.status(), String.valueOf(r.value()));
			assertEquals(M.stou("หนังสือนี้ถูกยกเลิก ไม่สามารถพิมพ์ได้"), String.valueOf(r.value()).trim());
		}
		finally {
			System.clearProperty("branch.ADC");
		}
	}

	// a B book kept in appbook, of an application with no refuse record, is still printed
	@Test
	void appbookRefuseBookWithoutARefuseRecordIsPrinted() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// This B book has no ubook row and no refusal row, only an appbook6701 row under the five
		// digits 00001.
		row("appbook6701@cunderwrite", new String[] { "bookNo", "00001", "bookType", "03", "applicationNo", "R00000001", "reserve", "R" });
		row("appln6701@cunderwrite", new String[] { "applicationNo", "R00000001", "branch", "001", "planCode", "T001", "payDate", "25670110",
			"mode", "1", "firstPay", "1", "effectiveDate", "25670115" });
		row("planspec@insure", new String[] { "planCode", "T001" });
		insure.PlanSpec.resetPlan();
		// The arguments are the year-month 6701 and the number with its letter, B00001.
		Result r = RteHost.run("rte.bl.underwrite.book.GetPreBook", new String[] { "6701", "B00001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
	}
}
