import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * ReportSumMedHistExpense: an expense cleared in the month, with its contact's insured name found in
 * medicalhistory by requestDate, referenceNo, insuredIDNO and hospitalCode (key 0), and its fee, travel
 * and other amounts in the 4, 4 and 5 digits the report holds.
 */
public class MedHistExpenseReportTest
{
	@TempDir
	File data;

	@Test
	void expenseRowNamesTheInsuredAndItsAmounts() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("medhisexpense@unwinvestigation", new String[] { "orderNo", "256701001", "clearDate", "25670115", "fee", "1500", "travel", "200",
			"othersExpense", "30" });
		// The four key fields here equal those of the medicalhistory row, and orderNo ties the
		// contact to the expense.
		row("contacthospital@unwinvestigation", new String[] { "requestDate", "25670105", "referenceNo", "P00000001", "insuredIDNO", "3100900000011",
			"hospitalCode", "100001", "orderNo", "256701001", "orderDate", "25670106", "resultDate", "25670110" });
		row("medicalhistory@unwinvestigation", new String[] { "requestDate", "25670105", "referenceNo", "P00000001", "firstName", "Somchai",
			"lastName", "Dee", "receiveDate", "25670104", "jobNo", "01", "seqNo", "001", "insuredIDNO", "3100900000011", "hospitalCode", "100001" });
		// The report is written to the working directory and named by the month argument.
		File out = new File("SumMedExpense_256701.txt");
		try {
			ReportSumMedHistExpense.main(new String[] { "256701" });
			String[] f = new String(Files.readAllBytes(out.toPath()), "UTF-8").split("\r\n")[1].split(":");
			// The name's runs of spaces are collapsed. Amounts are zero-padded to 4, 4 and 5
			// digits: fee 1500, travel 200 as 0200, other 30 as 00030.
			assertEquals("Somchai Dee 1500 0200 00030", f[1].trim().replaceAll(" +", " ") + " " + f[5] + " " + f[6] + " " + f[7]);
		}
		finally {
			out.delete();
		}
	}
}
