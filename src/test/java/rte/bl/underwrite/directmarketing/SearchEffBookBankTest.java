package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static manit.TestData.row;

import java.io.File;
import java.time.Duration;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SearchEffBookBank (makeReport: owner, report name, start date, end date) lists active D plan policies with their bank book. */
public class SearchEffBookBankTest
{
	@TempDir
	File data;

	// an application whose policy is not in ordmast is passed over, and the report ends empty
	@Test
	void applicationWithoutPolicyIsPassedOver() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("dmapplication6701@cunderwrite", new String[] { "applicationNo", "670100001", "policyNo", "90000001" });
		assertTimeoutPreemptively(Duration.ofSeconds(30), () -> new SearchEffBookBank().makeReport(new String[] { "unwapp", "rpt001@unwapp", "25670101", "25670131" }));
		Mrecord st = Masic.opens("reportstatus@unwapp");
		st.first();
		assertEquals("2", st.get("status"));
	}
}
