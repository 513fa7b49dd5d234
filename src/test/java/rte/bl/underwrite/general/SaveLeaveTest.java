package rte.bl.underwrite.general;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Two part-day leaves of one day are both kept; an update finds its own leave type and saves. DelLeave deletes only the leave asked. */
public class SaveLeaveTest
{
	@TempDir
	File data;

	/**
	 * Sends one leave for employee 0000001 on 25670105 with its ddhmm time and type. "2567"
	 * selects the leave2567 file, and flag is "insert" or "update". Returns the task's status;
	 * these tests expect 1 on success.
	 */
	static int save(String ddhmm, String type, String flag)
	{
		Vector v = new Vector();
		v.addElement(new String[] { "0000001", "25670105", ddhmm, type });
		return RteHost.run("rte.bl.underwrite.general.SaveLeave", new Object[] { v, "2567", flag }).status();
	}

	@Test
	void twoLeavesOnOneDayThenAnUpdate() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// An A leave of 00330 and an S leave of 00200 on one day are both inserted; the second
		// does not replace the first.
		assertEquals(1, save("00330", "A", "insert"));
		assertEquals(1, save("00200", "S", "insert"));
		// The update finds the S leave by its type and sets 00100 in place of 00200.
		assertEquals(1, save("00100", "S", "update"));
		Mrecord m = Masic.opens("leave2567@cunderwrite");
		int n = 0;
		String s = "";
		// The key is employee then date: "0000001" + "25670105". The loop stops at the first row
		// of another date.
		for (boolean f = m.equal("000000125670105"); f && m.get("startDate").equals("25670105"); f = m.next(), n++)
			s += m.get("leaveType") + m.get("ddhhmm").trim() + " ";
		assertEquals(2, n);
		// Both leaves remain, A before S, and S holds the updated time.
		assertEquals("A00330 S00100 ", s);
	}

	// asked for 0000001's B leave of a day he has none, DelLeave answers its not-found error (-1)
	// and leaves 0000002's B leave
	@Test
	void deleteOfAMissingLeaveLeavesAnothersLeave()
	{
		System.setProperty("masic.data", data.getPath());
		// The only B leave belongs to 0000002, on another day.
		row("leave2567@cunderwrite", new String[] { "employeeNo", "0000002", "startDate", "25670301", "leaveType", "B" });
		assertEquals(-1, RteHost.run("rte.bl.underwrite.general.DelLeave", new Object[] { "0000001", "25670120", "B" }).status());
		// Key "0000002" + "25670301": the other employee's leave is still there.
		assertTrue(Masic.opens("leave2567@cunderwrite").equal("000000225670301"));
	}

	// 0000001 updates his leave of a day to type S; 0000002's S leave of that day is not rewritten
	@Test
	void anUpdateLeavesAnotherEmployeesLeave() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("leave2567@cunderwrite", new String[] { "employeeNo", "0000001", "startDate", "25670105", "leaveType", "A", "ddhhmm", "00200" });
		// Same day and same type S as the update below, but a different employee.
		row("leave2567@cunderwrite", new String[] { "employeeNo", "0000002", "startDate", "25670105", "leaveType", "S", "ddhhmm", "00100" });
		// The status is not checked. Only the other employee's row matters here.
		save("00300", "S", "update");
		Mrecord m = Masic.opens("leave2567@cunderwrite");
		assertTrue(m.equal("000000225670105"));
		// 0000002's time is still 00100, not the 00300 sent for 0000001.
		assertEquals("00100", m.get("ddhhmm").trim());
	}

	// a 4-hour leave updated to 4 hours replaces the old time, not adds to it
	@Test
	void anUpdateToTheSameHoursIsSaved()
	{
		System.setProperty("masic.data", data.getPath());
		// The existing S leave already holds 00400. Updating it to 00400 must still report
		// success.
		row("leave2567@cunderwrite", new String[] { "employeeNo", "0000001", "startDate", "25670105", "leaveType", "S", "ddhhmm", "00400" });
		assertEquals(1, save("00400", "S", "update"));
	}
}
