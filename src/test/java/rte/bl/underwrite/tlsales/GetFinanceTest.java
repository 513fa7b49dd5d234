package rte.bl.underwrite.tlsales;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * An agent's finance alerts of the second half of a month (a Task) end on the month's last day,
 * DateInfo.lastDayOfMonth on a Buddhist-era date: February 2567 (2024, a leap year) has 29 days.
 */
public class GetFinanceTest
{
	@TempDir
	static File data;

	@BeforeAll
	static void writeData()
	{
		System.setProperty("masic.data", data.getPath());
		alert("A1", "25670217", "a");
		// Day 29 exists only because this February has 29 days, so this alert is in the second
		// half only if the range ends on the month's last day.
		alert("A1", "25670229", "b");
		// The first of the next month must be left out, so the range may not run past the month's
		// end.
		alert("A1", "25670301", "c");
		// B1's alert lies after all of A1's in the file, and the second test relies on that.
		alert("B1", "25670220", "x");
	}

	static void alert(String perid, String paydate, String text)
	{
		Mrecord r = Masic.opens("webalertfinance@fnapaybank");
		r.set(' ');
		r.set("perid", perid);
		r.set("paydate", paydate);
		r.set("alerttext", text);
		assertTrue(r.insert());
		r.close();
	}

	@Test
	void secondHalfEndsOnTheLastDayOfTheMonth()
	{
		// The arguments are the Buddhist-era yymm, the agent, and "2" for the second half of the
		// month.
		Result r = RteHost.run("rte.bl.underwrite.tlsales.GetFinance", new String[] { "256702", "A1", "2" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		String s = "";
		for (int i = 0; i < v.size(); i++)
			s += ((String) v.elementAt(i)).trim();
		// The texts are joined in the order returned, and "ab" means exactly the 17th and the
		// 29th.
		assertEquals("ab", s);
	}

	/** An agent whose records follow another agent's in the file still gets his alerts. */
	@Test
	void alertsOfAnAgentAfterTheFirstAreFound()
	{
		Result r = RteHost.run("rte.bl.underwrite.tlsales.GetFinance", new String[] { "256702", "B1", "2" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(1, v.size(), String.valueOf(v));
		assertEquals("x", ((String) v.elementAt(0)).trim());
	}
}
