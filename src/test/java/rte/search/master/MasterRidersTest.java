package rte.search.master;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.rowUnchecked;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The master maintenance search gives an industrial policy the riders of indrider@mstpolicy. */
public class MasterRidersTest
{
	@TempDir
	File data;

	@Test
	void industrialPolicyListsItsRiders()
	{
		System.setProperty("masic.data", data.getPath());
		rowUnchecked("indmast@mstpolicy", new String[] { "policyNo", "20000001" });
		rowUnchecked("indrider@mstpolicy", new String[] { "policyNo", "20000001", "riderType", "ADD", "riderPremium", "50" });
		rowUnchecked("indrider@mstpolicy", new String[] { "policyNo", "20000001", "riderType", "HS", "riderPremium", "70" });
		Result r = RteHost.run("rte.search.master.SearchMasterForMaintain", new Object[] { "I", "20000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The first element of the result is an array of vectors; the first element of index 1 is
		// the rider list, holding ADD and HS here.
		Vector[] detail = (Vector[]) ((Vector) r.value()).elementAt(0);
		assertEquals(2, ((Vector) detail[1].elementAt(0)).size());
	}
}
