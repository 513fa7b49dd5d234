package rte.bl.underwrite.report.other;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The refuse report of a cancelDate range (makeReport): a range with no refusal is recorded as no data. */
public class RteReportRefuseTest
{
	@TempDir
	File data;

	@Test
	void rangeWithoutRefusalIsRecordedAsNoData() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// The only refusal was cancelled 2567-01-05, outside the February range asked for.
		row("refuse@unwunderwrt", new String[] { "flag", "1", "refuseId", "6700001", "cancelDate", "25670105" });
		new RteReportRefuse().makeReport(new String[] { "unwapp", "rpt003@unwapp", "25670201", "25670228" });
		Mrecord st = Masic.opens("reportstatus@unwapp");
		assertTrue(st.equal("rpt003"));
		// Status 2 in the report's status row is the no-data mark.
		assertEquals("2", st.get("status").trim());
	}
}
