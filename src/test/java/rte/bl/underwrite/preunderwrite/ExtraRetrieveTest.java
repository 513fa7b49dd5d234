package rte.bl.underwrite.preunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import insure.RiderType;

import layout.underwrite.Rextradetail;

import manit.Record;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The rider rows of an application with the extra premiums worked on them. */
public class ExtraRetrieveTest
{
	@TempDir
	File data;

	@BeforeEach
	void useData()
	{
		System.setProperty("masic.data", data.getPath());
	}

	// ExtraRetrieve2: a 100000 life sum at EM 100 on a rate of 2 per thousand is a 200 extra
	@Test
	void lifeRowKeepsItsSumAndEMExtra()
	{
		row("appln6701@cunderwrite", new String[] { "applicationNo", "A00000001", "planCode", "1001", "lifeSum", "100000", "sex", "M", "insureAge", "30", "mode", "1" });
		row("extra6701@cunderwrite", new String[] { "applicationNo", "A00000001", "riderType", RiderType.LIFE, "EmRate", "100" });
		row("extrarate@cunderwrite", new String[] { "planCode", "1001", "sex", "M", "age", "30", "rate", "2" });
		row("modalfactor@cunderwrite", new String[] { "mode", "1", "factor", "1" });
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.ExtraRetrieve2", new String[] { "6701", "A00000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Record x = new Rextradetail().copy();
		x.putBytes((byte[]) ((Vector[]) r.value())[1].elementAt(0));
		assertEquals("0000100000|00000200", x.get("riderSum") + "|" + x.get("extraPremium"));
	}
}
