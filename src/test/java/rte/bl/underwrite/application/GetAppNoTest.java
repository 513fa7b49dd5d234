/*
 * Seeds one appno row for branch 001 and department I, runs GetAppNo, and checks both the returned
 * month and application number and the stored sequence afterwards.
 */
package rte.bl.underwrite.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The next application number of a branch and department: the prefix and the stored 6-digit sequence plus one. */
public class GetAppNoTest
{
	@TempDir
	File data;

	@Test
	void nineCharacterNumberFromTheSixDigitSequence() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		Mrecord m = Masic.opens("appno@cunderwrite");
		m.set(' ');
		// The positional set fills fields in layout order: branch, department, yymm and sequence.
		m.set(new String[] { "001", "I", "6701", "057934" });
		assertTrue(m.insert());
		// The arguments are the branch, the department as a Character, and a third Character, N.
		Result r = RteHost.run("rte.bl.underwrite.application.GetAppNo", new Object[] { "001", new Character('I'), new Character('N') });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		String[] s = (String[]) r.value();
		assertEquals("6701", s[0]);
		// 057934 + 1 = 057935, kept at six digits with leading zeros and placed after the
		// three-character prefix, giving nine characters in all.
		assertEquals("IND057935", s[1]);
		Mrecord a = Masic.opens("appno@cunderwrite");
		assertTrue(a.equal("001I"));
		// The advanced sequence is written back to the row searched by branch plus department
		// ("001I").
		assertEquals("057935", a.get("sequence"));
	}
}
