import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * ReportSumMedHistExpense: an expense cleared in the month, with its contact's insured name found in
 * medicalhistory by requestDate, referenceNo, insuredIDNO and hospitalCode (key 0).
 */
public class MedHistExpenseReportTest
{
	@TempDir
	File data;

	@Test
	void expenseRowNamesTheInsured() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("medhisexpense@unwinvestigation", new String[] { "orderNo", "256701001", "clearDate", "25670115", "fee", "1500", "travel", "200" });
		row("contacthospital@unwinvestigation", new String[] { "requestDate", "25670105", "referenceNo", "P00000001", "insuredIDNO", "3100900000011",
			"hospitalCode", "100001", "orderNo", "256701001", "orderDate", "25670106", "resultDate", "25670110" });
		row("medicalhistory@unwinvestigation", new String[] { "requestDate", "25670105", "referenceNo", "P00000001", "firstName", "Somchai",
			"lastName", "Dee", "receiveDate", "25670104", "jobNo", "01", "seqNo", "001", "insuredIDNO", "3100900000011", "hospitalCode", "100001" });
		File out = new File("SumMedExpense_256701.txt");
		try {
			ReportSumMedHistExpense.main(new String[] { "256701" });
			String[] f = new String(Files.readAllBytes(out.toPath()), "UTF-8").split("\r\n")[1].split(":");
			assertEquals("Somchai Dee", f[1].trim().replaceAll(" +", " "));
		}
		finally {
			out.delete();
		}
	}
}
