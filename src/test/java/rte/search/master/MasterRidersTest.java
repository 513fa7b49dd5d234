package rte.search.master;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The master maintenance search gives an industrial policy the riders of indrider@mstpolicy. */
public class MasterRidersTest
{
	@TempDir
	File data;

	static void row(String table, String[] fv)
	{
		Mrecord m = Masic.opens(table);
		m.set(' ');
		for (int i = 0; i < fv.length; i += 2)
			m.set(fv[i], fv[i + 1]);
		m.insert();
	}

	@Test
	void industrialPolicyListsItsRiders()
	{
		System.setProperty("masic.data", data.getPath());
		row("indmast@mstpolicy", new String[] { "policyNo", "20000001" });
		row("indrider@mstpolicy", new String[] { "policyNo", "20000001", "riderType", "ADD", "riderPremium", "50" });
		row("indrider@mstpolicy", new String[] { "policyNo", "20000001", "riderType", "HS", "riderPremium", "70" });
		Result r = RteHost.run("rte.search.master.SearchMasterForMaintain", new Object[] { "I", "20000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector[] detail = (Vector[]) ((Vector) r.value()).elementAt(0);
		assertEquals(2, ((Vector) detail[1].elementAt(0)).size());
	}
}
