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
}
