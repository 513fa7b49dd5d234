package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.support.DateInfo;

/** Jobs on dmapp tables whose fields the catalog held at the generated width. */
public class DmappWidthJobsTest
{
	@TempDir
	static File data;

	@BeforeAll
	static void useData()
	{
		// The directory is static and set once here, so every test in the class reads and writes
		// the same data directory.
		System.setProperty("masic.data", data.getPath());
	}

	// the name found in this year's list is written back whole (dmlistname holds 30 characters)
	@Test
	void updatePhoneListNameKeepsWholeName()
	{
		// The list table name carries the first four characters of the system date, so the row
		// below lands in the table for the current year.
		String yyyy = DateInfo.sysDate().substring(0, 4);
		String first = "Chanchai-Wongsawat-Suriya";
		row("dmupdatephone@dmapp", new String[] { "id", "5001", "firstName", first, "lastName", "Srisuk" });
		row("dmlistname" + yyyy + "@cunderwrite", new String[] { "id", "5001", "firstName", first, "lastName", "Srisuk" });
		assertEquals(0, RteHost.run("rte.bl.underwrite.directmarketing.DMUpdatePhoneListName", new String[] { "D", "Y" }).status());
		Mrecord m = Masic.opens("dmupdatephone@dmapp");
		assertTrue(m.first());
		assertEquals("Z", m.get("status"));
		// Trimmed because the field comes back padded; the 25-character name must come back in
		// full.
		assertEquals(first, m.get("firstNameSend").trim());
	}
}
