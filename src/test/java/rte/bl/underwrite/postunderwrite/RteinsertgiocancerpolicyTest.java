/*
 * Runs Rteinsertgiocancerpolicy for one month. It checks that a policy listed in that month's gio
 * market rider-offer file, and holding a CG01 rider, ends up keyed in giocancerpolicy.
 */
package rte.bl.underwrite.postunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Rteinsertgiocancerpolicy adds the month's market policies with a CG rider to giocancerpolicy. */
public class RteinsertgiocancerpolicyTest
{
	@TempDir
	File data;

	// the month comes in a Vector, the parameter paramOK takes
	@Test
	void monthInAVectorIsRun()
	{
		System.setProperty("masic.data", data.getPath());
		// The file name carries the same month 256701 that is passed to the run inside the Vector.
		row("gio_market_rideroffer256701@receipt", new String[] { "policyNo", "10000001" });
		row("rider@mstpolicy", new String[] { "policyNo", "10000001", "riderType", "CG01" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "payPeriod", "200101", "insuredAge", "35" });
		Vector v = new Vector();
		v.addElement("256701");
		// The month is wrapped in a Vector rather than passed as a bare String, the shape paramOK
		// takes.
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.Rteinsertgiocancerpolicy", v);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord g = Masic.opens("giocancerpolicy@cunderwrite");
		assertTrue(g.equal("10000001"));
	}
}
