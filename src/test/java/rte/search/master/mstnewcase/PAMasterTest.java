/*
 * Seeds one PA policy of name ID N1 with a DD rider of 100000 and an MA rider of status D worth
 * 50000. It runs PAMaster on a vector of an empty string, plan PA01 and the ID list, and reads the
 * sums table at index 3 of the result.
 */
package rte.search.master.mstnewcase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** PAMaster: the PA rider sums of a person's PA policies in force, for the PA checker. */
public class PAMasterTest
{
	@TempDir
	File data;

	@Test
	void anEndedRiderAddsNoCover()
	{
		System.setProperty("masic.data", data.getPath());
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "planCode", "PA01", "nameID", "N1", "planPA", "Y",
			"occupationType", "1" });
		row("rider@mstpolicy", new String[] { "policyNo", "10000001", "riderType", "DD", "riderSum", "100000" });
		// Status D marks the ended rider, whose 50000 must not add cover.
		row("rider@mstpolicy", new String[] { "policyNo", "10000001", "riderType", "MA", "riderStatus", "D", "riderSum", "50000" });
		Vector ids = new Vector();
		ids.addElement("N1");
		Vector p = new Vector();
		p.addElement("");
		p.addElement("PA01");
		p.addElement(ids);
		Result r = RteHost.run("rte.search.master.mstnewcase.PAMaster", p);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		String[][] all = (String[][]) ((Vector) r.value()).elementAt(3);
		// Row 1 holds the DD sum of 100000 in column 0, while column 1 stays 0 despite the MA
		// rider's 50000.
		assertEquals(100000, Integer.parseInt(all[1][0]));
		assertEquals(0, Integer.parseInt(all[1][1]));
	}
}
