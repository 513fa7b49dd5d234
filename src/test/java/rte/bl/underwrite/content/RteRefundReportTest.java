package rte.bl.underwrite.content;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A rush premium-return book takes its time from the job remark that starts with its book number
 * (ubookYYYY@unwhbo bookNo 6, the 6-character number BookNumber hands out).
 */
public class RteRefundReportTest
{
	@TempDir
	static File data;

	@BeforeAll
	static void writeData()
	{
		System.setProperty("masic.data", data.getPath());
		row("ubook2567@unwhbo", new String[] { "bookNo", "004321", "bookType", "05", "referenceNo", "A00000001",
			"sendDate", "25670115", "yymm", "6701" });
		// The refusal names book 004300, not the rush book 004321.
		row("refuse@unwunderwrt", new String[] { "referenceNo", "A00000001", "refuseId", "R000001", "bookNo", "004300" });
		row("job6701@unwapplication", new String[] { "applicationNo", "A00000001", "seqNo", "01", "processNo", "96",
			"remark", "004321 (15)" });
	}

	@Test
	void rushBookTakesTheTimeOfItsRemark() throws Exception
	{
		// Month 256701 selects ubook2567 and job6701.
		new RteRefundReport().makeReport(new String[] { "unwapp", "rpt003@unwapp", "256701" });
		String out = new String(Files.readAllBytes(new File(data, "unwapp/rpt003").toPath()), "UTF-8");
		// Expected output: book number 004321, send date 25670115, then the time 15 taken from the
		// remark.
		assertTrue(out.contains("00432125670115" + "15"), out);
	}
}
