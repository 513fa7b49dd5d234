package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SearchTaxRange (makeReport: owner, report name, yyyy, mm, dd, RENEW, end date) lists the renewals of every year of the range. */
public class SearchTaxRangeTest
{
	@TempDir
	File data;

	// a range over three years reads the middle year's renewal file too
	@Test
	void renewalOfTheMiddleYearIsListed() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// The only renewal file written is 2567's, the year between the start year 2566 and the
		// end date 25680228.
		row("dmrenewpa2567@cunderwrite", new String[] { "flag", "Y", "policyNo", "90000001", "policyDate", "25670601", "planCode", "DT", "premium", "500" });
		row("dmmaster@cunderwrite", new String[] { "policyNo", "90000001", "mode", "1", "channelCode", "901" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "90000001", "planCode", "DT", "nameID", "N0000001" });
		row("name@mstperson", new String[] { "nameID", "N0000001", "personID", "P0000001", "firstName", "A", "lastName", "B" });
		row("person@mstperson", new String[] { "personID", "P0000001", "sex", "M" });
		// Arguments: start 2566, month 03, day 01, type RENEW and end date 25680228, so the range
		// spans 2566, 2567 and 2568.
		new SearchTaxRange().makeReport(new String[] { "unwapp", "rpt001@unwapp", "2566", "03", "01", "RENEW", "25680228" });
		Mrecord st = Masic.opens("reportstatus@unwapp");
		// The run leaves a reportstatus row under the report name without its "@unwapp" part.
		assertTrue(st.equal("rpt001"));
		// The test expects status "1" after a run that reaches the middle year's renewal file.
		assertEquals("1", st.get("status").trim());
	}
}
