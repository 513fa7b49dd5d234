package rte;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.cfile.XTempList;

/**
 * Tasks of other services reached through jobs run by the host: RteGroupEBLoadTrans
 * calls rte.bl.grouplife.glife.RteLoadReins, CheckForBranch calls
 * rte.bl.grouplife.mortgage.SearchMRTAToHpol.
 */
class GroupLifeRemoteTasksTest
{
	@TempDir
	static File data;

	@BeforeAll
	static void writeData()
	{
		System.setProperty("masic.data", data.getPath());
		// group life: policy 12345 year 02 is reinsured, its endorsement E0001 printed in 256701
		row("insured@glife", new String[] { "polno", "12345", "polyear", "02", "reinsurance", "Y", "paymode", "1" });
		// Policy 22222 has an endorsement printed the same month but no reinsurance, so E0002 must
		// be left out.
		row("insured@glife", new String[] { "polno", "22222", "polyear", "01", "reinsurance", "N" });
		row("printsum@glife", new String[] { "polno", "12345", "prnsumno", "P1", "endorsno", "E0001", "printdate", "25670115" });
		row("printsum@glife", new String[] { "polno", "22222", "prnsumno", "P2", "endorsno", "E0002", "printdate", "25670115" });
		row("endorse67@glife", new String[] { "polno", "12345", "polyear", "02", "endors_ptype", "1", "endorsno", "E0001" });
		row("endorse67@glife", new String[] { "polno", "22222", "polyear", "01", "endors_ptype", "1", "endorsno", "E0002" });
		row("reins_endorse@glife", new String[] { "endorsno", "E0001", "status", "N" });
		// an application of a TL ThanaPitak plan whose insured holds two mortgage certificates
		row("planspec@insure", new String[] { "planCode", "TT01", "groups", "TLThanaPitak" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "planCode", "TT01", "applicationNo",
				"000000123", "payDate", "25670115", "yymm", "6701", "mode", "1", "salesID", "S000000001" });
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001", "firstName", "Somchai", "lastName", "Jaidee",
				"idNo", "1234567890121", "birthDate", "25000101", "sex", "M" });
		row("person@mstperson", new String[] { "personID", "P0000001", "citizenID", "1234567890121" });
		row("name@mstperson", new String[] { "nameID", "N001", "personID", "P0000001", "firstName", "Somchai", "lastName", "Jaidee" });
		row("cert@mortgage", new String[] { "policyNo", "ML77", "certNo", "C001", "nameID", "N001", "policyStatus1", "I",
				"lifeSum", "500000", "effectiveDate", "25660101" });
		// C002 is not in force (D) and holds 100000; the 500,000 expected below shows only C001 is
		// counted.
		row("cert@mortgage", new String[] { "policyNo", "ML77", "certNo", "C002", "nameID", "N001", "policyStatus1", "D",
				"lifeSum", "100000", "effectiveDate", "25600101" });
		// Reset so the TT01 plan written above is read instead of any catalog loaded earlier.
		insure.PlanSpec.resetPlan();
	}

	@Test
	void loadReinsThroughGroupEBLoadTrans()
	{
		// The job takes a Christian-era month; the task is asked below for 256701, the same month
		// in the Buddhist era (2024 + 543).
		Result r = RteHost.run("rte.bl.underwrite.groupreinsurance.RteGroupEBLoadTrans", "202401");
		assertEquals(0, r.status());
		assertEquals(Boolean.TRUE, r.value());
		// what the job received: the one reinsured endorsement with its lists
		ArrayList list = (ArrayList) RteHost.run("rte.bl.grouplife.glife.RteLoadReins", new Object[] { "loadReins", "256701" }).value();
		assertEquals(1, list.size());
		Object[] o = (Object[]) list.get(0);
		// Each endorsement comes as four items; the first and the fourth are lists that hold
		// E0001.
		assertEquals(4, o.length);
		assertTrue(((XTempList) o[0]).first());
		assertEquals("E0001", ((XTempList) o[0]).get("endorsno").trim());
		assertTrue(((XTempList) o[3]).equal("E0001"));
	}

	@Test
	void mrtaSumThroughCheckForBranch()
	{
		// The sums are read from what the job prints, so System.out is captured; the old stream is
		// put back even if the run throws.
		PrintStream out = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		System.setOut(new PrintStream(b, true));
		try {
			RteHost.run("rte.bl.underwrite.checker.CheckForBranch", "T0000001");
		} finally {
			System.setOut(out);
		}
		// the job adds the MRTA sum the task gives (the certificate in force) to the insured's sums
		assertTrue(b.toString().contains("after MRTAsum--- smMed = 500,000, smMedEx = 500,000, smInsured = 500,000"));
	}
}
