package rte.bl.underwrite.ul;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.ul.underwrite.NB;

/** The new-business information task takes {yymm, appNo, tempNo} and the info codes, through the host. */
public class RteNBInfoTest
{
	@TempDir
	File data;

	@Test
	void givesThePreviousNamesOfTheTempPolicy()
	{
		System.setProperty("masic.data", data.getPath());
		Mrecord m = Masic.opens("nbpreviousname@cbranch");
		m.set(' ');
		// Fields are given in the table's order, the temp policy number first, the same value as
		// the third key element passed below.
		m.set(new String[] { "T0000001", "I", "01", "Somchai", "Jaidee" });
		assertTrue(m.insert());
		// With yymm null and appNo empty, only the temp policy number identifies the case; one
		// info code asks for one answer, read back as element 0.
		Object[] p = { new String[] { null, "", "T0000001" }, new int[] { NB.NAME } };
		Result r = RteHost.run("rte.bl.underwrite.ul.RteNBInfo", p);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		String[] names = (String[]) ((Object[]) r.value())[0];
		assertEquals(1, names.length);
		assertTrue(names[0].indexOf("Somchai") >= 0, names[0]);
	}
}
