/*
 * Runs several content-area tasks through RteHost, each test against its own temporary data
 * directory: RteGetInLetter, RteNSResponse together with RteCheckNS, ClearNB and RteGetICNO. The
 * local row helper writes only to cunderwrite tables, so cbranch, unwapplication and unwqueueing
 * rows are written directly or with TestData.row. Each test sets masic.data before opening any
 * table, so the tasks see only the rows that test wrote.
 */
package rte.bl.underwrite.content;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** An MrteUsr job of the content (letters and books) area run through the host: an incoming letter. */
public class InLetterJobTest
{
	@TempDir
	File data;

	/**
	 * Blanks the record with set(' ') so that fields left unnamed hold spaces, then sets each
	 * field from the paired arrays by position, which requires fields and values to be the same
	 * length; the insert result is not checked.
	 */
	void row(String table, String[] fields, String[] values) throws Exception
	{
		Mrecord m = Masic.opens(table + "@cunderwrite");
		m.set(' ');
		for (int i = 0; i < fields.length; i++)
			m.set(fields[i], values[i]);
		m.insert();
	}

	@Test
	void letterWithDepartmentNamesAndTitle() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("inletter", new String[] { "iLetterNo", "receiveDate", "sendDate", "sender", "receiver", "subjectCode" },
			new String[] { "L001", "25610702", "25610701", "D1", "D2", "A12" });
		row("depart", new String[] { "code", "departName" }, new String[] { "D1", "Claims" });
		row("depart", new String[] { "code", "departName" }, new String[] { "D2", "Underwriting" });
		// the title is found under card code (first letter of the subject + "I") and the rest
		row("lettertitle", new String[] { "cardCode", "sequenceNo", "titleName" }, new String[] { "AI", "12", "Medical report" });
		// A second AI title with the next sequence number shows that the lookup uses 12, the rest
		// of subject A12, rather than the first AI row.
		row("lettertitle", new String[] { "cardCode", "sequenceNo", "titleName" }, new String[] { "AI", "13", "Other" });
		Result r = RteHost.run("rte.bl.underwrite.content.RteGetInLetter", "L001");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		String[] v = (String[]) r.value();
		// Trimmed because the fields come back padded; the order is receive date, letter number,
		// send date, sender code and name, receiver code and name, then the title.
		for (int i = 0; i < v.length; i++)
			v[i] = v[i].trim();
		assertArrayEquals(new String[] { "25610702", "L001", "25610701", "D1", "Claims", "D2", "Underwriting", "Medical report" }, v);
		// an unknown letter gives eight empty values
		String[] none = (String[]) RteHost.run("rte.bl.underwrite.content.RteGetInLetter", "L999").value();
		assertEquals(8, none.length);
		assertEquals("", none[0] + none[4] + none[7]);
	}

	/** A branch's response to a book is kept once, with one detail row per temp policy, and stamps the book's receive date. */
	@Test
	void nsResponseIsRecordedOnce() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		Vector rows = new Vector();
		rows.addElement(new String[] { "T0000001", "A", "ok" });
		rows.addElement(new String[] { "T0000002", "R", "no" });
		// The parameters are positional: year, section, book number, receive date, and the detail
		// rows, each holding a temp policy, a code and a remark.
		Object[] p = { "2567", "001", "000123", "25670115", rows };
		// This is the book the response stamps; its fromSection and bookNo equal the section and
		// book number passed in.
		manit.TestData.row("book2567@cbranch", new String[] { "fromSection", "bookType", "bookNo" }, new String[] { "001", "H", "000123" });
		Result r = RteHost.run("rte.bl.underwrite.content.RteNSResponse", p);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord book = Masic.opens("book2567@cbranch");
		assertTrue(book.first());
		assertEquals("25670115", book.get("receiveDate"));
		Mrecord detail = Masic.opens("nsdetail@cbranch");
		int n = 0;
		// Walks nsdetail from first to next, expecting two rows, one per temp policy.
		for (boolean b = detail.first(); b; b = detail.next())
			n++;
		assertEquals(2, n);
		// the same book again, and the check before it, are refused
		assertEquals(-1, RteHost.run("rte.bl.underwrite.content.RteNSResponse", p).status());
		assertEquals(-1, RteHost.run("rte.bl.underwrite.content.RteCheckNS", new String[] { "2567", "001", "000123" }).status());
		assertEquals(0, RteHost.run("rte.bl.underwrite.content.RteCheckNS", new String[] { "2567", "001", "000999" }).status());
	}

	/** An unpaid application is cancelled: its appln row and its application-schema rows go, the new-business row is unlinked. */
	@Test
	void clearNBCancelsAnUnpaidApplication() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// The nbapplication row links temp policy T0000001 to application 000000011 under yymm
		// 6701 with status A.
		Mrecord nb = Masic.opens("nbapplication@cbranch");
		nb.set(' ');
		nb.set("tempPolicyNo", "T0000001");
		nb.set("applicationNo", "000000011");
		nb.set("yymm", "6701");
		nb.set("payDate", "25670101");
		nb.set("planCode", "A001");
		nb.set("caseOwnerBranch", "011");
		nb.set("applicationStatus", "A");
		nb.insert();
		row("appln6701", new String[] { "applicationNo", "tempPolicyNo", "status", "policyNo" }, new String[] { "000000011", "T0000001", "N", "00000000" });
		// The portbook row is keyed by branch 011, the same value as the application's
		// caseOwnerBranch.
		row("portbook", new String[] { "branch", "whichUnderwrt", "regionCode" }, new String[] { "011", "1", "001" });
		Mrecord name = Masic.opens("name6701@unwapplication");
		name.set(' ');
		name.set("applicationNo", "000000011");
		name.insert();
		Result r = RteHost.run("rte.bl.underwrite.content.ClearNB", "T0000001");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals(Boolean.TRUE, r.value());
		nb = Masic.opens("nbapplication@cbranch");
		nb.equal("T0000001");
		// After the run the new-business row holds status C and yymm 0000, and first finds nothing
		// in appln6701 or name6701, so both rows are gone.
		assertEquals("C", nb.get("applicationStatus"));
		assertEquals("0000", nb.get("yymm"));
		assertEquals(false, Masic.opens("appln6701@cunderwrite").first());
		assertEquals(false, Masic.opens("name6701@unwapplication").first());
	}

	@Test
	void icCodeOfAPolicyFromItsClaimCategory() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		Mrecord m = Masic.opens("claimnumber@unwqueueing");
		m.set(' ');
		m.set("claimNo", "07");
		m.set("policyNo", "12345678");
		m.insert();
		// A claimnumber row with claimNo 07 for this policy gives 93, and a policy with no
		// claimnumber row gives 00.
		assertEquals("93", RteHost.run("rte.bl.underwrite.content.RteGetICNO", "12345678").value());
		assertEquals("00", RteHost.run("rte.bl.underwrite.content.RteGetICNO", "87654321").value());
	}
}
