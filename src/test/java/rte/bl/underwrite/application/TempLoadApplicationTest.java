package rte.bl.underwrite.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.underwrite.AppSet;

/** TempLoadApplication gathers an application with the names of its sales levels. */
public class TempLoadApplicationTest
{
	@TempDir
	File data;

	@Test
	void salesNamesHoldFirstAndLastName() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("appln6801@cunderwrite", new String[] { "applicationNo", "000000001", "agent", "00000001", "payDate", "00000000" });
		row("struct@sales", new String[] { "strid", "B00000001", "salesID", "S000000001", "parentStrid", "D00000001" });
		row("struct@sales", new String[] { "strid", "D00000001", "salesID", "S000000001", "parentStrid", "X" });
		row("person@sales", new String[] { "salesID", "S000000001", "nameID", "NM1" });
		row("name@sales", new String[] { "nameID", "NM1", "salesID", "S000000001", "firstName", "AGENT", "lastName", "ONE" });
		Result r = RteHost.run("rte.bl.underwrite.application.TempLoadApplication", new String[] { "6801", "000000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals("AGENT ONE", new AppSet((String) r.value()).app.get("nameB").trim());
	}
}
