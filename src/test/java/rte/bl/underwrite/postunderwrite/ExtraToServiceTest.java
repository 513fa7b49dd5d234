/*
 * Seeds one innerconsult row for policy 10000001 and runs ExtraToService with the policy, a Vector
 * holding one eight-field rider entry and the value NPM. The two tests differ only in the rider
 * type, the entry's second field. One checks that the innerconsult row is removed; the other
 * checks that the conclude-for-service row carries NPM as nonProtectMed.
 */
package rte.bl.underwrite.postunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ExtraToService turns a sent inner consult into conclude-for-service rows. */
public class ExtraToServiceTest
{
	@TempDir
	File data;

	/**
	 * Every call points masic.data at the temporary directory before seeding, so each test gets
	 * its own files.
	 */
	Result run(String riderType) throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("innerconsult@cunderwrite", new String[] { "consultDate", "25670101", "policyNo", "10000001", "sendDate", "25670102" });
		Vector v = new Vector();
		// Second field is the rider type under test, and the other seven fields are the same for
		// both tests.
		v.addElement(new Object[] { "", riderType, "S", "050", "000", "000", "05", "300" });
		return RteHost.run("rte.bl.underwrite.postunderwrite.ExtraToService", new Object[] { "10000001", v, "NPM" });
	}

	@Test
	void theSentConsultIsDeleted() throws Exception
	{
		Result rs = run("RD1");
		assertEquals(0, rs.status(), String.valueOf(rs.value()));
		// Probed by the seeded consultDate 25670101.
		assertFalse(Masic.opens("innerconsult@cunderwrite").equal("25670101"));
	}

	@Test
	void anRpRiderTakesTheNonProtectMed() throws Exception
	{
		// The rider type is written as a Unicode escape. With it, the job must copy its third
		// argument into nonProtectMed.
		Result rs = run("\u0e23\u0e1e");
		assertEquals(0, rs.status(), String.valueOf(rs.value()));
		Mrecord c = Masic.opens("concludeforservice@cunderwrite");
		c.equal("10000001");
		assertEquals("NPM", c.get("nonProtectMed").trim());
	}
}
