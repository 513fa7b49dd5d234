package rte.bl.underwrite.newmis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The branch's paid applications: one paid through MPOS is found in the branch's krungsri_pay table. */
public class SearchNbapplicationTest
{
	@TempDir
	File data;

	@Test
	void mposPaymentOfTheBranchIsListed()
	{
		System.setProperty("masic.data", data.getPath());
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "caseOwnerBranch", "001", "tempRpNo", "800000000001",
			"applicationStatus", "A", "recordDate", "25680105" });
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001", "firstName", "Somchai", "lastName", "Jaidee" });
		row("krungsri_pay001@fnapaybank", new String[] { "rpNo", "800000000001", "status", "1" });
		Result r = RteHost.run("rte.bl.underwrite.newmis.SearchNbapplication", new String[] { "001", "01" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(1, v.size());
		String[] s = (String[]) v.get(0);
		assertEquals("T0000001 800000000001 ชำระผ่าน MPOS", s[0] + " " + s[2] + " " + s[5]);
	}
}
