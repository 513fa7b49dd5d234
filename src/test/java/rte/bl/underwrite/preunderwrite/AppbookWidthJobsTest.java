package rte.bl.underwrite.preunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Pre-underwrite books read by the two-character job sequence and the five digits of a temporary book number. */
public class AppbookWidthJobsTest
{
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		System.setProperty("masic.data", data.getPath());
		// The application row shared by both tests.
		row("appln6701@cunderwrite", new String[] { "applicationNo", "B00012301" });
	}

	// GetConsultingForm: the appbook row and the consult row of job sequence 01 give the employee and the remark
	@Test
	void consultingFormTakesTheRowsOfItsSequence()
	{
		row("job6701@cunderwrite", new String[] { "applicationNo", "B00012301", "seqNo", "01", "processNo", "01" });
		// The appbook row has a five-digit book number, 00012, and job sequence 01.
		row("appbook6701@cunderwrite", new String[] { "bookNo", "00012", "applicationNo", "B00012301", "employeeID", "0000007", "seqNo", "01" });
		row("employee@cunderwrite", new String[] { "employeeNo", "0000007", "firstName", "Somsak", "lastName", "Wongsa" });
		row("consult@cunderwrite", new String[] { "referenceNo", "B00012301", "consultDate", "25670110", "processNo", "01", "seqNo", "01",
			"remark", "see the doctor" });
		// Arguments: the year-month, the application number and job sequence 01.
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.GetConsultingForm", new String[] { "6701", "B00012301", "01" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		// Element 4 is the employee's name, with its padding collapsed.
		assertEquals("Somsak Wongsa", v.elementAt(4).toString().replaceAll(" +", " ").trim());
		assertEquals("see the doctor", v.elementAt(6).toString().trim());
	}

	// ExtraBook: temporary book B00012 shows the extra of its book 00012
	@Test
	void extraBookShowsItsExtra()
	{
		row("appxdetail6701@cunderwrite", new String[] { "bookNo", "00012", "riderType", "AC" });
		// Arguments: the year-month, the application, the year and the temporary book B00012,
		// whose digits 00012 select the appxdetail row.
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.ExtraBook", new String[] { "6701", "B00012301", "2567", "B00012" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// Element 1 holds the book's extras.
		assertEquals(1, ((Vector[]) r.value())[1].size());
	}
}
