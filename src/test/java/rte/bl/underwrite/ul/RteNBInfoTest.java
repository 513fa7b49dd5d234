/*
 * Calls RteNBInfo through RteHost with an Object[] of {yymm, appNo, tempNo} and an int[] of NB
 * info codes. Element 0 of the returned Object[] is read as the String[] answer to the one code
 * asked. Both tests give only a temp policy number, with a null yymm and an empty appNo.
 */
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
		// The String[] fills the record's fields in order, starting with the temp policy number
		// and ending with first and last name.
		m.set(new String[] { "T0000001", "I", "01", "Somchai", "Jaidee" });
		assertTrue(m.insert());
		// With yymm null and appNo empty, only the temp policy number T0000001 is left to find the
		// row by.
		Object[] p = { new String[] { null, "", "T0000001" }, new int[] { NB.NAME } };
		Result r = RteHost.run("rte.bl.underwrite.ul.RteNBInfo", p);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		String[] names = (String[]) ((Object[]) r.value())[0];
		assertEquals(1, names.length);
		// One stored previous name gives one entry, which holds the first name.
		assertTrue(names[0].indexOf("Somchai") >= 0, names[0]);
	}

	@Test
	void givesTheRidersOfTheTempPolicyWithoutAMonth()
	{
		System.setProperty("masic.data", data.getPath());
		// The application row of T0000002 is written before the rider so that the rider lookup has
		// an application to read.
		Mrecord a = Masic.opens("nbapplication@cbranch");
		a.set(' ');
		a.set("tempPolicyNo", "T0000002");
		a.set("planCode", "0001");
		assertTrue(a.insert());
		Mrecord m = Masic.opens("nbrider@cbranch");
		m.set(' ');
		m.set("tempPolicyNo", "T0000002");
		m.set("contract", "ADD");
		m.set("sum", "100000");
		assertTrue(m.insert());
		// the rider code is read twice ('B' both times): the second read still has the application
		Object[] p = { new String[] { null, "", "T0000002" }, new int[] { NB.RIDER } };
		Result r = RteHost.run("rte.bl.underwrite.ul.RteNBInfo", p);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		String[] riders = (String[]) ((Object[]) r.value())[0];
		assertEquals(1, riders.length);
		// One nbrider row gives one entry, which carries the contract ADD.
		assertTrue(riders[0].indexOf("ADD") >= 0, riders[0]);
	}
}
