/*
 * Seeds a yellow-card index row and its info row, with result code 1 and an all-zero white-card
 * date. It runs CheckRefuseYC with an all-zero ID number and one name pair, and expects TRUE.
 */
package rte.search.underwrite.checker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** CheckRefuseYC: a person with a refused yellow card in force, found by name when the ID card number is all zeros. */
public class CheckRefuseYCTest
{
	@TempDir
	File data;

	@Test
	void zeroIdIsFoundByLastAndFirstName()
	{
		System.setProperty("masic.data", data.getPath());
		row("yellowindex@cunderwrite", new String[] { "firstName", "Somchai", "lastName", "Jaidee", "idNo", "3100100000001",
			"birthDate", "25000101", "yptr", "0000000101" });
		// The info row is tied to the index row through the shared yptr 0000000101.
		row("yellowinfo@cunderwrite", new String[] { "yptr", "0000000101", "whiteCardDate", "00000000", "resultCode", "1" });
		Vector ids = new Vector();
		// The all-zero ID matches no idNo, so the hit must come from the name search.
		ids.addElement("0000000000000");
		Vector names = new Vector();
		// Each name is a first and last name pair, matching the index row's firstName and
		// lastName.
		names.addElement(new String[] { "Somchai", "Jaidee" });
		Result r = RteHost.run("rte.search.underwrite.checker.CheckRefuseYC", new Object[] { ids, names });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals(Boolean.TRUE, r.value());
	}
}
