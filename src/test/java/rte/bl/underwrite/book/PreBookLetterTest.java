package rte.bl.underwrite.book;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** An inform book (type 01) of 2567 and its letter: codes by message type, texts of informtext, old medical codes. */
public class PreBookLetterTest
{
	@TempDir
	File data;

	/**
	 * Every detail uses sequence 01, so each message type carries a single code.
	 */
	static void detail(String type, String code)
	{
		row("bookdetail2567@cunderwrite", new String[] { "bookNo", "000123", "messageType", type, "sequence", "01", "messageCode", code });
	}

	static void text(String code, String text)
	{
		// Inform texts of kind B, one line each.
		row("informtext@cunderwrite", new String[] { "kind", "B", "code", code, "lineNo", "01", "text", text });
	}

	@BeforeEach
	void book()
	{
		System.setProperty("masic.data", data.getPath());
		// Book year 2567 selects ubook2567 and the 2567 detail files. The book's yymm 6701 and
		// referenceNo lead to the application in appln6701.
		row("ubook2567@cunderwrite", new String[] { "bookNo", "000123", "section", "1100", "referenceNo", "R00000001", "yymm", "6701",
			"bookType", "01", "letterNo", "L00001" });
		row("appln6701@cunderwrite", new String[] { "applicationNo", "R00000001", "branch", "001", "planCode", "T001" });
		detail("02", "I0012");
		detail("03", "D0001");
		// The other text X of type 03 is appended to D0001, giving D0001X, whose text is "ID
		// card".
		row("othertext2567@cunderwrite", new String[] { "bookNo", "000123", "messageType", "03", "sequence", "01", "message", "X" });
		detail("04", "S0001");
		row("informhealth2567@cunderwrite", new String[] { "bookNo", "000123", "sequence", "01", "medicalCode", "M001", "medSequence", "01" });
		// Only the old code's first five characters count. Book and letter both use I0010I, not
		// I0010A.
		row("medoldcode@cunderwrite", new String[] { "medicalCode", "M001", "oldCode", "I0010A" });
		row("planspec@insure", new String[] { "planCode", "T001" });
		insure.PlanSpec.resetPlan();
	}

	@Test
	void informBookPrintsTheTextsOfItsCodes() throws Exception
	{
		text("I0012", "Send the checkup");
		text("I0010I", "Examined at our cost");
		text("D0001X", "ID card");
		text("S0001", "Remark");
		// the signer: position@mstcomm is keyed on the 2-character position code of the employee
		row("employee@cunderwrite", new String[] { "employeeNo", "1234567", "section", "1100", "position", "M1", "firstName", "Somchai" });
		row("position@mstcomm", new String[] { "position", "M1", "positionName", "Section manager" });
		Result r = RteHost.run("rte.bl.underwrite.book.GetPreBook", new String[] { "2567", "000123" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		String lines = "";
		Vector v = (Vector) ((Object[]) r.value())[1];
		for (int i = 0; i < v.size(); i++) {
			String[] d = (String[]) v.elementAt(i);
			if (!d[0].trim().equals("SG") || d[1].equals("03"))
				lines += d[0].trim() + d[1] + ":" + d[3].trim() + ";";
		}
		// the document (code and its other text), the inform code, the old code of the medical
		// check (I0010: the remark), the remark group, the signer's position
		assertEquals("DC01:ID card;II01:Send the checkup;RK00:Examined at our cost;RK01:Remark;SG03:Section manager;", lines);
	}

	// the signer line joins the employee's title, first and last name without the fields' padding
	@Test
	void signerLineJoinsTheTrimmedNameParts() throws Exception
	{
		// Title and first name are joined with no space, then one space before the last name.
		row("employee@cunderwrite", new String[] { "employeeNo", "1234567", "section", "1100", "position", "M1", "preName", "นาง",
			"firstName", "มาลี", "lastName", "ดี" });
		Result r = RteHost.run("rte.bl.underwrite.book.GetPreBook", new String[] { "2567", "000123" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) ((Object[]) r.value())[1];
		String signer = null;
		for (int i = 0; i < v.size(); i++) {
			String[] d = (String[]) v.elementAt(i);
			if (d[0].trim().equals("SG") && d[1].equals("02"))
				signer = d[3].trim();
		}
		assertEquals("นางมาลี ดี", signer);
	}

	// a change-of-conclusion book (type 10) names the refused insured by trimmed first and last name
	@Test
	void changeConclusionJoinsTheTrimmedNames() throws Exception
	{
		// In a type 10 book, employeeID holds the refuseId of the cancelrefuse row.
		row("ubook2567@cunderwrite", new String[] { "bookNo", "000125", "section", "1100", "referenceNo", "R00000001", "yymm", "6701",
			"bookType", "10", "employeeID", "R000001" });
		row("cancelrefuse@cunderwrite", new String[] { "refuseId", "R000001", "planCode", "T001", "firstName", "Malee", "lastName", "Dee" });
		Result r = RteHost.run("rte.bl.underwrite.book.GetPreBook", new String[] { "2567", "000125" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) ((Object[]) r.value())[1];
		String name = null;
		for (int i = 0; i < v.size(); i++) {
			String[] d = (String[]) v.elementAt(i);
			if (d[0].trim().equals("DT") && d[1].equals("02"))
				name = d[3].trim();
		}
		assertEquals("Malee Dee", name);
	}

	@Test
	void letterListsTheInformCodesAfterTheMedicalOnes() throws Exception
	{
		// The letter is found through the letterNo of ubook row 000123.
		Result r = RteHost.run("rte.bl.underwrite.book.GetPreLetter", new String[] { "2567", "L00001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Object[] o = (Object[]) r.value();
		assertEquals("L00001", ((String[]) o[0])[0].trim());
		// The inform code from the medical check comes before the book's own inform code.
		assertEquals("[I0010I, I0012]", o[1].toString());
	}

	// a refuse letter takes withSI from the refusal's one-character reserve code
	@Test
	void refuseLetterCarriesTheReserveCode() throws Exception
	{
		row("ubook2567@cunderwrite", new String[] { "bookNo", "000124", "section", "1100", "referenceNo", "R00000001", "yymm", "6701",
			"bookType", "03", "letterNo", "L00002" });
		// The refusal is tied to the book by its referenceNo and bookNo 000124.
		row("refuse@cunderwrite", new String[] { "refuseId", "1", "referenceNo", "R00000001", "bookNo", "000124", "reserve", "6" });
		Result r = RteHost.run("rte.bl.underwrite.book.GetPreLetter", new String[] { "2567", "L00002" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// withSI, field 29 of the letter
		assertEquals("6", ((String[]) ((Object[]) r.value())[0])[28]);
	}

	// a refuse letter whose book has no refusal record is still given, without a refuse status
	@Test
	void refuseLetterWithoutRefusalRecord() throws Exception
	{
		row("ubook2567@cunderwrite", new String[] { "bookNo", "000124", "section", "1100", "referenceNo", "R00000001", "yymm", "6701",
			"bookType", "03", "letterNo", "L00002" });
		Result r = RteHost.run("rte.bl.underwrite.book.GetPreLetter", new String[] { "2567", "L00002" });
		// Only the status is checked: without a refusal record the letter still runs to status 0.
		assertEquals(0, r.status(), String.valueOf(r.value()));
	}
}
