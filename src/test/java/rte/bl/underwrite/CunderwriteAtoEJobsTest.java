package rte.bl.underwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.support.DateInfo;

/** Jobs on cunderwrite tables a to e: the BD/DM queues, cancelled endorsements. */
public class CunderwriteAtoEJobsTest
{
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		System.setProperty("masic.data", data.getPath());
	}

	static Mrecord row(String table, String[][] fields) throws Exception
	{
		Mrecord m = Masic.opens(table);
		m.set(' ');
		for (int i = 0; i < fields.length; i++)
			m.set(fields[i][0], fields[i][1]);
		assertTrue(m.insert());
		return m;
	}

	@Test
	void approvingABDOrDMApplicationMarksItsQueueRowProcessed() throws Exception
	{
		row("appln6701@cunderwrite", new String[][] { { "applicationNo", "A00000001" }, { "planCode", "M002" }, { "branch", "799" } });
		row("appln6701@cunderwrite", new String[][] { { "applicationNo", "A00000002" }, { "planCode", "PA01" }, { "branch", "801" } });
		row("bdunderwrite@cunderwrite", new String[][] { { "employeeID", "0000001" }, { "applicationNo", "A00000001" }, { "jobStatus", "01" } });
		row("dmunderwrite@cunderwrite", new String[][] { { "employeeID", "0000001" }, { "applicationNo", "A00000002" }, { "jobStatus", "01" } });
		for (int i = 1; i <= 2; i++) {
			Result r = RteHost.run("rte.bl.underwrite.preunderwrite.RteApproveApplication",
					new String[] { "6701", "A0000000" + i, "N", "0", "0", "00" });
			assertEquals(0, r.status(), String.valueOf(r.value()));
			assertEquals(Boolean.TRUE, r.value());
		}
		Mrecord bd = Masic.opens("bdunderwrite@cunderwrite");
		assertTrue(bd.equal("0000001" + " A00000001"));
		assertEquals("21", bd.get("jobStatus"));
		Mrecord dm = Masic.opens("dmunderwrite@cunderwrite");
		assertTrue(dm.equal("0000001" + " A00000002"));
		assertEquals("21", dm.get("jobStatus"));
	}

	@Test
	void revertedRiderOfferKeepsTheEndorsementAndRiderWithTheCancelDate() throws Exception
	{
		row("endorsed@cunderwrite", new String[][] { { "policyNo", "P0000001" }, { "endorseNo", "000123" }, { "jobNo", "MS" },
				{ "endorseDate", "25670101" }, { "endorsedNo", "E1" } });
		row("rider@mstpolicy", new String[][] { { "policyNo", "P0000001" }, { "riderType", "CC01" }, { "riderStatus", "N" },
				{ "riderSum", "200000" }, { "riderPremium", "900" }, { "effectiveDate", "25660101" } });
		row("endorsedrider@cunderwrite", new String[][] { { "policyNo", "P0000001" }, { "endorseNo", "000123" }, { "riderType", "CC01" },
				{ "oldSum", "100000" }, { "newSum", "200000" }, { "oldPrem", "450" }, { "newPrem", "900" } });
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.RteRevertRiderOffer", new String[] { "P0000001", "256701000001", "001", "2" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord ce = Masic.opens("cancelendorsed@cunderwrite");
		assertTrue(ce.equal("P0000001"));
		assertEquals("000123", ce.get("endorseNo"));
		assertEquals(DateInfo.sysDate(), ce.get("cancelDate"));
		Mrecord cr = Masic.opens("cancelendorsedrider@cunderwrite");
		assertTrue(cr.equal("P0000001" + "000123" + "CC01"));
		assertEquals("000100000", cr.get("oldSum"));
		assertEquals(1, Masic.opens("cancelendorsedrider@cunderwrite").fileSize());
	}
}
