/*
 * Seeds one open preunderwrt2556 case with job status 03, its appln5601 application and an
 * oldpreunderwrt row for the same employee. It runs CheckPre and reads the first restructure row.
 * That row must carry yymm 5601 (the last four digits of inYYMM 255601), the application number,
 * and the two-character status 03 unchanged.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** CheckPre moves an open case of preunderwrt2556 into restructure with its 2-character job status. */
public class CheckPreTest
{
	@TempDir
	File data;

	@Test
	void restructureRowKeepsTheJobStatus()
	{
		System.setProperty("masic.data", data.getPath());
		row("preunderwrt2556@cunderwrite", new String[] { "applicationNo", "560000001", "inYYMM", "255601", "queueDate", "25560105",
			"employeeID", "1234567", "jobStatus", "03" });
		// The application table is named for the case's month, 5601, as in inYYMM.
		row("appln5601@cunderwrite", new String[] { "applicationNo", "560000001", "policyNo", "00000000" });
		row("oldpreunderwrt@cunderwrite", new String[] { "employeeID", "1234567", "applicationNo", "560000001" });
		CheckPre.main(new String[0]);
		Mrecord r = Masic.opens("restructure@cunderwrite");
		r.first();
		assertEquals("5601 560000001 03", r.get("yymm") + " " + r.get("applicationNo") + " " + r.get("jobStatus"));
	}
}
