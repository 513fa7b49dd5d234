package rte.bl.underwrite.preunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A balloon plan's consulting form carries its linked CP policy (certlinker@mortgage holds the
 * plan code 4 and policy number 8 of each side, as ApproveApplication links them).
 */
public class GetConsultingFormFLPTest
{
	@TempDir
	static File data;

	@BeforeAll
	static void writeData()
	{
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "HP01", "groups", "BalloonPlan=CP01" });
		row("appln6701@cunderwrite", new String[] { "applicationNo", "B00012301", "policyNo", "11111111", "planCode", "HP01" });
		row("appln6701@cunderwrite", new String[] { "applicationNo", "K22222222", "policyNo", "22222222", "planCode", "CP01" });
		row("certlinker@mortgage", new String[] { "policyNoHP", "HP01", "certNoHP", "11111111", "policyNoCP", "CP01",
			"certNoCP", "22222222" });
		insure.PlanSpec.resetPlan();
	}

	@Test
	void balloonFormTakesTheLinkedCPPolicy()
	{
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.GetConsultingFormFLP", new String[] { "6701", "B000123", "01", "U" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals("22222222", ((String[]) ((Vector) r.value()).elementAt(1))[11]);
	}

	// a caller may leave out the note author: the three strings the parameter check accepts build the form
	@Test
	void formWithoutNoteAuthorIsBuilt()
	{
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.GetConsultingFormFLP", new String[] { "6701", "B000123", "01" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals("11111111", ((String[]) ((Vector) r.value()).elementAt(1))[0]);
	}
}
