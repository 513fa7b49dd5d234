package rte.bl.underwrite.preunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The bankruptcy search (GetBankrupt) through the host, given the names as SearchChangeData reads them. */
public class GetBankruptTest
{
	@TempDir
	File data;

	// the callers pass the application's first and last names as read, padded to 30
	@Test
	void bankruptcyIsFoundByThePaddedNames()
	{
		System.setProperty("masic.data", data.getPath());
		row("bankruptcy@mstperson", new String[] { "firstName", "Somchai", "lastName", "Jaidee", "inforceDate", "25660101" });
		Vector v = new Vector();
		v.addElement(new String[] { String.format("%-30s", "Somchai"), String.format("%-30s", "Jaidee") });
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.GetBankrupt", new Object[] { "3100100012345", v });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals("25660101", ((String[]) r.value())[0]);
	}
}
