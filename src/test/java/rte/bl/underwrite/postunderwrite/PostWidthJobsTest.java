package rte.bl.underwrite.postunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import layout.underwrite.Ragentsms;

import manit.Masic;
import manit.Mrecord;
import manit.TestData;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Post-underwrite searches on fields of the width of the IDs they compare them with. */
public class PostWidthJobsTest
{
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		System.setProperty("masic.data", data.getPath());
	}

	// posttrainer trainerID is the 8-character ID SearchTrainerDetail compares whole, as employeeID
	@Test
	void underwriterListsThePoliciesSentToHim()
	{
		row("posttrainer@cunderwrite", new String[] { "policyNo", "10000001", "employeeID", "0001234", "trainerID", "00005678",
			"receiveDate", "25670115", "status", "0" });
		row("employee@cunderwrite", new String[] { "employeeNo", "0001234", "firstName", "Anan" });
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.SearchTrainerDetail", new String[] { "00005678", "2" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(1, v.size());
		assertEquals("10000001", ((String[]) v.get(0))[0]);
	}

	// agentsms regionCode holds the region's structure ID, as unitCode, divisionCode and departCode
	@Test
	void salesOfAPolicyKeepTheRegionID()
	{
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "salesID", "C000000001", "policyStatus1", "I", "branch", "001" });
		String[] ids = { "A000000001", "B000000001", "D000000001", "G021000001", "H000000001", "L000000001", "N000000001", "" };
		for (int i = 0; i < 7; i++)
			row("distributor@cunderwrite", new String[] { "salesID", "C00000000" + (i + 1), "strID", ids[i], "parentStrID", ids[i + 1],
				"firstName", "F" + i });
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.SearchSalesByPolicy", "10000001");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Ragentsms s = new Ragentsms();
		s.setRecord((byte[]) r.value());
		assertEquals("G021000001", s.get("regionCode").trim());
	}
}
