/*
 * Runs direct-marketing batch programs through their main methods on tables seeded under a
 * temporary masic.data, then checks the files they write. The output and input files sit in the
 * working directory or under fixed absolute paths such as /c/rte/bl/underwrite/directmarketing and
 * /logfile/underwrite, not in the temporary directory. Each test therefore creates the directories
 * it needs and deletes its files in a finally block. Files are read as TIS-620 before their lines
 * or fields are compared.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Direct-marketing mailing lists written by their batch programs (main). */
public class DMMailingListsTest
{
	@TempDir
	File data;

	// DM1049 (its main): a Bangkok industrial policyholder paying 24000 a year is listed
	@Test
	void dm1049ListsAnIndustrialPolicyholder() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("indmast@mstpolicy", new String[] { "policyNo", "92000001", "policyStatus1", "I", "nameID", "N1", "contactAddressID", "A1" });
		row("address@mstperson", new String[] { "addressID", "A1", "address", "1", "tumbon", "100101", "zipCode", "10200" });
		row("name@mstperson", new String[] { "nameID", "N1", "personID", "P1", "firstName", "Somchai", "lastName", "Jaidee" });
		row("person@mstperson", new String[] { "personID", "P1", "birthDate", "25200101" });
		row("dmmaster@cunderwrite", new String[] { "policyNo", "92000001", "referenceNo", "6701000000001" });
		row("dmapplication6701@cunderwrite", new String[] { "applicationNo", "000000001", "policyNo", "92000001", "lifePremium", "2000", "mode", "0" });
		// DM1049 writes ReportProject1049.csv in the working directory, and the finally block
		// removes it even when an assert fails.
		File out = new File("ReportProject1049.csv");
		try {
			DM1049.main(new String[0]);
			String[] line = new String(java.nio.file.Files.readAllBytes(out.toPath()), "TIS-620").split("\n");
			// With one policyholder seeded, splitting on \n must give exactly two lines.
			assertEquals(2, line.length);
		} finally {
			out.delete();
		}
	}

	// CreateAddressForLinePrinter (its main): a row of eight columns is skipped, and the next row still gets its label
	@Test
	void linePrinterLabelsGoOnPastAShortRow() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000002", "contactAddressID", "A1" });
		row("address@mstperson", new String[] { "addressID", "A1", "address", "1", "tumbon", "100101", "zipCode", "10200" });
		// CreateAddressForLinePrinter reads all905Final.csv from this fixed directory and writes
		// its labels there too.
		File dir = new File("/c/rte/bl/underwrite/directmarketing");
		dir.mkdirs();
		File in = new File(dir, "all905Final.csv"), out = new File(dir, "dmaddress1.txt");
		try {
			// The first row has eight columns, for 10000001. The second has ten, with names, for
			// 10000002, which has an address. Output starting with 10000002 shows that the short
			// row was skipped without ending the run.
			manit.TestData.write(in, "0,1,2,3,10000001,x,6,7\n0,1,2,3,10000002,x,6,7,\"Somchai\",\"Jaidee\"\n");
			CreateAddressForLinePrinter.main(new String[0]);
			assertTrue(new String(java.nio.file.Files.readAllBytes(out.toPath()), "TIS-620").startsWith("10000002"));
		} finally {
			in.delete();
			out.delete();
			// dmaddress2.txt is removed as well, because the program may also write it.
			new File(dir, "dmaddress2.txt").delete();
		}
	}

	// CreateFilePrintCalendar 1 (its main): one customer gives one calendar label, not three
	@Test
	void calendarLabelIsWrittenOnce() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("dmmaster@cunderwrite", new String[] { "policyNo", "10000003" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000003", "policyStatus1", "I", "nameID", "N3", "contactAddressID", "A3", "effectiveDate", "25670101" });
		row("name@mstperson", new String[] { "nameID", "N3", "firstName", "Somchai", "lastName", "Jaidee" });
		row("address@mstperson", new String[] { "addressID", "A3", "address", "1", "tumbon", "100101", "zipCode", "10200" });
		// CreateFilePrintCalendar writes under /logfile/underwrite, so the directory must exist
		// first.
		new File("/logfile/underwrite").mkdirs();
		File out = new File("/logfile/underwrite/dmcalendar1.txt");
		try {
			// The arguments are the mode "1" and the date 25671231.
			CreateFilePrintCalendar.main(new String[] { "1", "25671231" });
			// One label is 8 + 20 + 30 + 30 + 50 + 50 = 188 bytes. Three labels would make 564.
			assertEquals(8 + 20 + 30 + 30 + 50 + 50, out.length());
		} finally {
			out.delete();
			new File("/logfile/underwrite/dmcalendar2.txt").delete();
			new File("/logfile/underwrite/dmcalendarerr.txt").delete();
		}
	}

	// CreateFilePrintCalendar 1 (its main): a customer with two policies gets one calendar label
	@Test
	void calendarLabelIsWrittenOncePerCustomer() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// For i = 4 and 5, policies 10000004 and 10000005 share nameID N4 and address A4: one
		// customer with two policies.
		for (int i = 4; i <= 5; i++) {
			row("dmmaster@cunderwrite", new String[] { "policyNo", "1000000" + i });
			row("ordmast@mstpolicy", new String[] { "policyNo", "1000000" + i, "policyStatus1", "I", "nameID", "N4", "contactAddressID", "A4", "effectiveDate", "25670101" });
		}
		row("name@mstperson", new String[] { "nameID", "N4", "firstName", "Somchai", "lastName", "Jaidee" });
		row("address@mstperson", new String[] { "addressID", "A4", "address", "1", "tumbon", "100101", "zipCode", "10200" });
		new File("/logfile/underwrite").mkdirs();
		File out = new File("/logfile/underwrite/dmcalendar1.txt");
		try {
			CreateFilePrintCalendar.main(new String[] { "1", "25671231" });
			// The file is still 188 bytes, so the customer gets one label and not one per policy.
			assertEquals(8 + 20 + 30 + 30 + 50 + 50, out.length());
		} finally {
			out.delete();
			new File("/logfile/underwrite/dmcalendar2.txt").delete();
			new File("/logfile/underwrite/dmcalendarerr.txt").delete();
		}
	}

	// DMNewCase (its main): a case whose contact address is not found gets no address of the case before it
	@Test
	void newCaseWithoutAddressGetsNoOtherAddress() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// This makes two cases with applications 000000001 and 000000002 and names N1 and N2. Only
		// address A1 is seeded, so the second case has no address.
		for (int i = 1; i <= 2; i++) {
			row("dmapplication5309@cunderwrite", new String[] { "applicationNo", "00000000" + i, "policyNo", "1000000" + i, "lifePremium", "1000", "mode", "0" });
			row("ordmast@mstpolicy", new String[] { "policyNo", "1000000" + i, "policyStatus1", "I", "nameID", "N" + i, "contactAddressID", "A" + i });
			row("name@mstperson", new String[] { "nameID", "N" + i, "firstName", "Somchai", "lastName", "Jaidee" });
		}
		row("address@mstperson", new String[] { "addressID", "A1", "address", "1", "tumbon", "100101", "zipCode", "10200" });
		File out = new File("ReportProject1045.csv");
		try {
			DMNewCase.main(new String[0]);
			String[] line = new String(java.nio.file.Files.readAllBytes(out.toPath()), "TIS-620").split("\n");
			// Three lines are expected, and line[2] is the second case.
			assertEquals(3, line.length);
			// Field 4 of the second case must be empty after trimming, so it did not carry over
			// the first case's address; the line itself is the failure message.
			assertEquals("", line[2].split("\\|")[4].trim(), line[2]);
		} finally {
			out.delete();
		}
	}
}
