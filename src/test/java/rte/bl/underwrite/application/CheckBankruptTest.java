/*
 * Seeds one insolventpolicy row with status A, then runs CheckBankrupt with the same first and
 * last name, a different ID and "U". The match comes from the name, and the result text joins the
 * name, the ID passed in and the case ID with "/".
 */
package rte.bl.underwrite.application;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import manit.TestData;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A person listed on insolventpolicy under another ID is found by first and last name (CheckBankrupt:132, key 1). */
public class CheckBankruptTest
{
	@TempDir
	File data;

	@Test
	void insolventPolicyFoundByName() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		TestData.row("insolventpolicy@srvservice", new String[] { "idNo", "3100000000002", "status", "A",
				"firstName", "SOMCHAI", "lastName", "RAKDEE", "caseID", "L123/2560" });
		Result r = RteHost.run("rte.bl.underwrite.application.CheckBankrupt", new String[] { "SOMCHAI", "RAKDEE", "3100000000001", "U" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The reported ID is the one passed in, not the listed one, and the case ID itself
		// contains a "/"; trim removes padding around the text.
		assertEquals("SOMCHAI RAKDEE/3100000000001/L123/2560", ((String) r.value()).trim());
	}
}
