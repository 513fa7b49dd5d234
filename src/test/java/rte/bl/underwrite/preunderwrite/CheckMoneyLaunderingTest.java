package rte.bl.underwrite.preunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The warning-list check of an applicant (CheckMoneyLaundering through the host), where a Thai name matches a listed name80 (T 60). */
public class CheckMoneyLaunderingTest
{
	@TempDir
	File data;

	String check(String idNo, String birthDate)
	{
		System.setProperty("masic.data", data.getPath());
		row("checklaunder@cunderwrite", new String[] { "type", "N", "idNo", "3100100000001", "firstName", "X", "lastName", "Y",
			"birthDate", "25000101", "source", "1", "name80", "\u0e2a\u0e21\u0e0a\u0e32\u0e22\u0e43\u0e08\u0e14\u0e35" });
		Vector v = new Vector();
		v.add(idNo);
		v.add(new String[] { "\u0e2a\u0e21\u0e0a\u0e32\u0e22", "\u0e43\u0e08\u0e14\u0e35", birthDate });
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.CheckMoneyLaundering", v);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		return (String) ((Vector) r.value()).get(0);
	}

	// the listed ID with another birth date: the name matches the Thai-letter key of that row (:220)
	@Test
	void listedIDMatchesByName80()
	{
		assertEquals("Na", check("3100100000001", "25100101"));
	}

	// no ID: the name and birth date match the Thai-letter key (:320)
	@Test
	void nameAndBirthDateMatchName80()
	{
		assertEquals("Na", check("", "25000101"));
	}

	// names (T 30) as the callers pass them, trimmed: the N row of the ID by name (:207/:209), the W row by name and birth date (:267/:281)
	@Test
	void listedNamesMatchTrimmed()
	{
		System.setProperty("masic.data", data.getPath());
		String f = "\u0e2a\u0e21\u0e0a\u0e32\u0e22", l = "\u0e43\u0e08\u0e14\u0e35";
		row("checklaunder@cunderwrite", new String[] { "type", "N", "idNo", "3100100000002", "firstName", f, "lastName", l, "birthDate", "25000101", "source", "1" });
		row("checklaunder@cunderwrite", new String[] { "type", "W", "idNo", "3100100000009", "firstName", f, "lastName", l, "birthDate", "25100101" });
		Vector v = new Vector();
		v.add("3100100000002");
		v.add(new String[] { f, l, "25100101" });
		Vector w = (Vector) RteHost.run("rte.bl.underwrite.preunderwrite.CheckMoneyLaundering", v).value();
		assertEquals("N1 \u0e1e\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 Warning List", ((String) w.get(0)).trim() + " " + w.get(w.size() - 1));
	}

	// an English name near a listed one keeps its hit when a later row of the same birth date does not match (:355-364)
	@Test
	void fuzzyHitSurvivesALaterRowOfTheSameBirthDate()
	{
		System.setProperty("masic.data", data.getPath());
		row("checklaunder@cunderwrite", new String[] { "type", "N", "idNo", "1", "firstName", "JOHN", "lastName", "SMYTH", "birthDate", "25000101", "source", "1" });
		row("checklaunder@cunderwrite", new String[] { "type", "N", "idNo", "2", "firstName", "PETER", "lastName", "PAN", "birthDate", "25000101", "source", "1" });
		Vector v = new Vector();
		v.add("");
		v.add(new String[] { "JOHN", "SMITH", "25000101" });
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.CheckMoneyLaundering", v);
		assertEquals("Na", ((Vector) r.value()).get(0));
	}
}
