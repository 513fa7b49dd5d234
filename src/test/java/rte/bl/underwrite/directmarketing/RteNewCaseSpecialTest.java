/*
 * Checks that RteNewCaseSpecial numbers post documents per day. Two calls on an empty data
 * directory return the system date followed by S001, then S002.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.support.DateInfo;

public class RteNewCaseSpecialTest
{
	@TempDir
	File data;

	/**
	 * Calls option "4" with "0" and an empty Vector, asserts success and returns the result's
	 * first element as the document number.
	 */
	static String postDocument()
	{
		Vector v = new Vector();
		v.add("4");
		v.add("0");
		v.add(new Vector());
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.RteNewCaseSpecial", v);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		return (String) ((Vector) r.value()).elementAt(0);
	}

	// The first post document of a day with no counter yet is 001, the next one 002
	@Test
	void secondPostDocumentOfTheDayTakesTheNextNumber()
	{
		System.setProperty("masic.data", data.getPath());
		assertEquals(DateInfo.sysDate() + "S001", postDocument());
		assertEquals(DateInfo.sysDate() + "S002", postDocument());
	}
}
