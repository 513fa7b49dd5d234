package rte.bl.underwrite.medbase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import utility.support.DateInfo;
import org.junit.jupiter.api.io.TempDir;

/** LoadData (its main) loads the disease, diseaseapp and health files from a quoted CSV file. */
public class LoadDataTest
{
	@TempDir
	File data;

	// two empty fields side by side keep the later columns in place
	@Test
	void twoEmptyFieldsKeepTheColumns() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// The application file is named from the system date's yymm, so the CSV's application
		// number exists in the month the test runs.
		row("appln" + DateInfo.sysDate().substring(2, 6) + "@cunderwrite", new String[] { "applicationNo", "000000001" });
		File csv = new File(data, "med.csv");
		// The fields are H1, the application, two empty ones, N1, D2 and N2. D2 reaches the second
		// health row only if both empty fields are counted.
		Files.write(csv.toPath(), "header\n\"H1\",\"000000001\",,,\"N1\",\"D2\",\"N2\"\n".getBytes());
		LoadData.main(new String[] { csv.getPath() });
		Mrecord h = Masic.opens("health@unwmkb");
		// The key is H1 padded to 14 characters, then sequence 2.
		assertTrue(h.equal("H1            2"), "no second health row");
		assertEquals("D2", h.get("diseaseCode").trim());
	}
}
