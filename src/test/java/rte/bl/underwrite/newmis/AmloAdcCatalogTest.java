/*
 * Writes rows with rowUnchecked into tables of several schemas and runs six jobs through the host,
 * checking that each job reads them as laid out. The jobs cover the freeze list joined to birth
 * and nation rows, a bank underwriter's books, and a letter address change made in two pools. They
 * also cover bank temp receipts, a bank movement reached through application, sales and
 * distributor rows, and two screenings of one day.
 */
package rte.bl.underwrite.newmis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.rowUnchecked;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.support.DateInfo;

/** Tables of the amlo, adc and cimb schemas as the money-laundering and bank-channel jobs read them. */
public class AmloAdcCatalogTest
{
	@TempDir
	File data;

	@Test
	void freezeListRowsJoinTheirBirthAndNationRowsByEntity() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// A long single name checks that the column holds it whole; c[5] must equal it exactly.
		String name = "ABDUL RAHMAN YASIN AL-MUTAIRI BIN MOHAMMED KHALID ABU BAKR";
		rowUnchecked("freezeuntal@amlo", new String[] { "entityID", "E100", "nameType", "A", "singleName", name });
		rowUnchecked("fzbirthtal@amlo", new String[] { "entityID", "E100", "birthDate", "1960" });
		rowUnchecked("fznationtal@amlo", new String[] { "entityID", "E100", "idType", "PASSPORT", "idValue", "P1234567",
				"infoSource", "UNSC" });
		// an entity with no birth or nation rows shows none, not the one before's
		rowUnchecked("freezeuntal@amlo", new String[] { "entityID", "E200", "nameType", "A", "singleName", "NO DETAIL" });
		// Mode 1 with blank dates lists the freeze rows; the last test passes mode 2 with a date
		// range to list screenings.
		Result r = RteHost.run("rte.bl.underwrite.newmis.RteLaundertrans", new String[] { "", "", "1" });
		assertEquals(0, r.status());
		Vector v = (Vector) r.value();
		assertEquals(2, v.size());
		String[] c = (String[]) v.elementAt(0);
		// Result layout: idValue at 2, idType at 3, singleName at 5, birthDate at 7, infoSource at
		// 8, and the padded entityID at 17.
		assertEquals("P1234567", c[2]);
		assertEquals("PASSPORT", c[3]);
		assertEquals(name, c[5]);
		assertEquals("1960", c[7]);
		assertEquals("UNSC", c[8]);
		assertEquals("E100", c[17].trim());
		c = (String[]) v.elementAt(1);
		// All four detail fields are empty for E200, so nothing from E100 is carried into the next
		// entity.
		assertEquals("", c[2] + c[3] + c[7] + c[8]);
	}

	@Test
	void bankUnderwriterFindsTheBooksOfItsApplications() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		rowUnchecked("bankunderwrt@adc", new String[] { "employeeID", "9001234", "applicationNo", "A00000001", "inYYMM", "256901" });
		// The book table takes the current year from the system date, so it follows the day the
		// test runs.
		String ubook = "ubook" + DateInfo.sysDate().substring(0, 4) + "@cunderwrite";
		rowUnchecked(ubook, new String[] { "bookNo", "B00001", "referenceNo", "A00000001", "bookType", "01", "firstName", "SOMCHAI",
				"lastName", "JAIDEE", "sendDate", "25000105" });
		// the job walks a reference's books until the next reference
		rowUnchecked(ubook, new String[] { "bookNo", "B00002", "referenceNo", "Z00000009", "bookType", "01", "sendDate", "25000105" });
		// Employee 9001234 leads through bankunderwrt to application A00000001, which is the
		// referenceNo of book B00001.
		Result r = RteHost.run("rte.bl.adc.RushInformList", new String[] { "9001234", "01", "0" });
		assertEquals(0, r.status());
		Vector v = (Vector) r.value();
		// Only B00001 is listed, because the Z00000009 book ends the walk.
		assertEquals(1, v.size());
		assertEquals("B00001", ((String[]) v.elementAt(0))[3].trim());
	}

	@Test
	void letterAddressIsChangedInTheBankChannelPoolToo() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		rowUnchecked("letterpool@cunderwrite", new String[] { "yyyy", "2569", "letterNo", "000123", "address1", "old" });
		rowUnchecked("letterpool@adc", new String[] { "yyyy", "2569", "letterNo", "000123", "address1", "old" });
		// Parameters are the year, the letter number and the two address lines.
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.UpdLetterAddr", new String[] { "2569", "000123", "1 Road", "Bangkok" });
		assertEquals(0, r.status());
		Mrecord m = Masic.opens("letterpool@adc");
		// The adc pool is keyed by yyyy then letterNo, giving 2569000123.
		assertEquals(true, m.equal("2569000123"));
		assertEquals("1 Road", m.get("address1").trim());
		assertEquals("Bangkok", m.get("address2").trim());
	}

	@Test
	void bankTempReceiptsOfThePrintDayAreListed() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		rowUnchecked("banktemprp@cimb", new String[] { "tempRpNo", "CIMB00000001", "printDate", "25691211", "bankBranch", "001",
				"tempPolicyNo", "T0000001" });
		Result r = RteHost.run("rte.bl.underwrite.report.RteBankTempReceipt", new String[] { "022", "25691212", "1" });
		assertEquals(0, r.status());
		Vector v = (Vector) r.value();
		assertEquals(1, v.size());
		// Index 2 holds the last eight characters of the tempRpNo.
		assertEquals("00000001", ((String[]) v.elementAt(0))[2]);
	}

	@Test
	void bankMovementIsFoundByBankCodeAndTempPolicy() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// Application A00000001 gives T0000001, then salesID S000000001, then parentStrID
		// C025001234, whose 025 matches the bankmovement row's bankCode.
		rowUnchecked("appln6912@cunderwrite", new String[] { "applicationNo", "A00000001", "tempPolicyNo", "T0000001" });
		rowUnchecked("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "salesID", "S000000001" });
		rowUnchecked("distributor@cunderwrite", new String[] { "salesID", "S000000001", "parentStrID", "C025001234" });
		rowUnchecked("bankmovement@adc", new String[] { "bankCode", "025", "tempPolicyNo", "T0000001", "signDate", "25691201",
				"queueDate", "25691202" });
		// The input is a vector of String arrays, each an application number followed by a date.
		Vector in = new Vector();
		in.add(new String[] { "A00000001", "25691212" });
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.SearchDetailForExcelFile", in);
		assertEquals(0, r.status());
		String[] row = (String[]) ((Vector) r.value()).elementAt(0);
		assertEquals("25691201", row[1]);
		assertEquals("25691202", row[2]);
	}

	@Test
	void twoScreeningsOfOneDayAreBothListed() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// The two rows differ only in time, idNo and referenceNo; both must be listed, so the job
		// cannot keep just one row per day.
		rowUnchecked("laundertrans@amlo", new String[] { "transactionDate", "25691201", "transactionTime", "090000", "idNo", "1",
				"referenceNo", "U1:A", "result", "2" });
		rowUnchecked("laundertrans@amlo", new String[] { "transactionDate", "25691201", "transactionTime", "100000", "idNo", "2",
				"referenceNo", "U1:B", "result", "2" });
		Result r = RteHost.run("rte.bl.underwrite.newmis.RteLaundertrans", new String[] { "25691201", "25691231", "2" });
		assertEquals(0, r.status());
		assertEquals(2, ((Vector) r.value()).size());
	}
}
