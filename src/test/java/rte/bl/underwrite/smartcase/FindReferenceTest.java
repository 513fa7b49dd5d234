package rte.bl.underwrite.smartcase;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import layout.underwrite.smartcase.RefInfo;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** An MrteUsr job of the smart cases run through the host: a smart reference and its submit period. */
public class FindReferenceTest
{
	@TempDir
	static File data;

	static void app(String ref, String recorded) throws Exception
	{
		Mrecord a = Masic.opens("appln8888@cunderwrite");
		a.set(' ');
		a.set("applicationNo", ref);
		// tempPolicyNo is T plus the reference from its third character, so S00000001 gives
		// T0000001.
		a.set("tempPolicyNo", "T" + ref.substring(2));
		a.set("planCode", "0001");
		a.set("sysDate", recorded);
		a.insert();
	}

	@BeforeAll
	static void writeData() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// rundate fixes today at 25610710, so the period check does not follow the clock. It is
		// cleared once all tests are done.
		System.setProperty("rundate", "25610710");
		app("S00000001", "25610703");
		app("S00000002", "25610620");
		// The smartcase row is written before S00000003's application, and it makes that reference
		// already used.
		Mrecord s = Masic.opens("smartcase@smartcase");
		s.set(' ');
		s.set("smartReference", "S00000003");
		s.insert();
		app("S00000003", "25610703");
	}

	@AfterAll
	static void clear()
	{
		System.clearProperty("rundate");
	}

	static String approve(String ref)
	{
		Result r = RteHost.run("rte.bl.underwrite.smartcase.RteFindReference", new String[] { "S", ref });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		RefInfo info = new RefInfo();
		// The value is a String array that fills a RefInfo.
		info.fromStrings((String[]) r.value());
		return info.get("caseApprove").trim();
	}

	@Test
	void caseOfThisHalfMonthIsApprovedAnOlderOneIsLate()
	{
		// recorded 3 July, today 10 July: same submit period; 20 June: past it
		assertEquals("Y", approve("S00000001"));
		assertEquals("L", approve("S00000002"));
		// a reference with no application, and one already made a smart case, are refused
		assertEquals(-1, RteHost.run("rte.bl.underwrite.smartcase.RteFindReference", new String[] { "S", "S00000009" }).status());
		// S00000003 has an application, but it is already a smart case.
		assertEquals(-1, RteHost.run("rte.bl.underwrite.smartcase.RteFindReference", new String[] { "S", "S00000003" }).status());
	}
}
