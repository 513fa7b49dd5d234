/*
 * Runs care (arthorn) tasks through RteHost on careinsured, carepolicy and carebranch files in one
 * class-wide temporary directory. A static setup stores one insured person, and the lookup test
 * reads that person back. The second test depends on its steps running in order. NewSubmission
 * returns the receipt number, which the edit then uses. The search and the period summary then
 * read what those two steps wrote.
 */
package rte.bl.underwrite.arthorn;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A Task of the care (arthorn) jobs run through the host: the insured for a new policy. */
public class InsuredJobsTest
{
	@TempDir
	static File data;

	@BeforeAll
	static void writeData() throws Exception
	{
		// Set only here, which is enough because the property outlives the setup method for both
		// tests.
		System.setProperty("masic.data", data.getPath());
		Mrecord m = Masic.opens("careinsured@cunderwrite");
		// The record is blank-filled first, so every field that is not set below holds spaces.
		m.set(' ');
		m.set("idNo", "3100500123456");
		m.set("firstName", "Somchai");
		m.set("lastName", "Jaidee");
		m.insert();
	}

	@Test
	void storedInsuredComesBackAsRecordBytes()
	{
		Result r = RteHost.run("rte.bl.underwrite.arthorn.GetInsuredForNew", "3100500123456");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The value is a Vector with one byte array per matching insured record.
		Vector v = (Vector) r.value();
		assertEquals(1, v.size());
		Mrecord back = Masic.opens("careinsured@cunderwrite");
		// The bytes are decoded with the careinsured layout to read the fields back.
		back.putBytes((byte[]) v.elementAt(0));
		assertEquals("Somchai", back.get("firstName").trim());
		// an ID not stored asks the branch person service, which this system does not hold:
		// the task answers status 1 (not found)
		assertEquals(1, RteHost.run("rte.bl.underwrite.arthorn.GetInsuredForNew", "3100500999999").status());
	}

	@Test
	void receiptEditedThenFoundByNameAndSummed() throws Exception
	{
		// Today's date drives both the receipt number's year and the summary period below.
		String today = utility.support.DateInfo.sysDate();
		Mrecord br = Masic.opens("carebranch@cunderwrite");
		br.set(' ');
		br.set("tlBranch", "001");
		br.set("branchName", "Silom");
		br.insert();
		// These Records are built from the file layouts rather than opened on files, so they are
		// only sent to the task as bytes.
		Record in = new Record(Masic.layout("careinsured@cunderwrite"));
		in.set(' ');
		in.set("idNo", "3100500777777");
		in.set("firstName", "Malee");
		in.set("lastName", "Rakdee");
		Record pl = new Record(Masic.layout("carepolicy@cunderwrite"));
		pl.set(' ');
		pl.set("branch", "001");
		pl.set("idNo", "3100500777777");
		pl.set("payDate", today);
		pl.set("effectiveDate", today);
		pl.set("planCode", "A1");
		pl.set("premium", "1500");
		// The arguments are the insured bytes followed by the policy bytes.
		Result r = RteHost.run("rte.bl.underwrite.arthorn.NewSubmission", new Object[] { in.getBytes(), pl.getBytes() });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// the receipt number is [4 year][6 running]; an edit keeps the old rows in the history files
		assertEquals(today.substring(0, 4) + "000001", r.value());
		// The returned receipt number and status P are copied into the policy, so the edit refers
		// to the receipt just made.
		pl.set("rpNo", (String) r.value());
		pl.set("status", "P");
		in.set("firstName", "Maleewan");
		// The edit changes the first name to a longer one that still starts with the text searched
		// below.
		r = RteHost.run("rte.bl.underwrite.arthorn.UpdateSamePeriod", new Object[] { "0000001", "3100500777777", in.getBytes(), pl.getBytes() });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// A first row in histcareinsured shows that the edit kept the old insured row.
		assertEquals(true, Masic.opens("histcareinsured@cunderwrite").first());
		// The search gives a first name and only the start of the last name.
		r = RteHost.run("rte.bl.underwrite.arthorn.SearchInsured", new String[] { "Malee", "Rak" });
		assertEquals(1, ((Vector) r.value()).size());
		// the period summary counts the receipt under its plan
		r = RteHost.run("rte.bl.underwrite.arthorn.SummaryReport", utility.underwrite.Arthorn.getYMT(today));
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector rows = (Vector) r.value();
		assertEquals(1, rows.size());
		// Each summary row is decoded with the layout of that period's summary file.
		Record row = new Record(utility.underwrite.Arthorn.getSummaryFile(utility.underwrite.Arthorn.getYMT(today)).layout());
		row.putBytes((byte[]) rows.elementAt(0));
		assertEquals("Silom", row.get("branchName").trim());
		assertEquals(1, Integer.parseInt(row.get("planA1")));
	}
}
