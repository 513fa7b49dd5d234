/*
 * Seeds one consult that already exists in consult with a commanderID, plus two physician
 * consults, of which only PHO000002 is missing from consult. It runs UpdateConsult.main and looks
 * up the copied row.
 */
package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** UpdateConsult (its main) copies the physician consults that consult lacks into consult. */
public class UpdateConsultTest
{
	@TempDir
	File data;

	@Test
	void aCopiedConsultTakesNoCommanderOfAnother()
	{
		System.setProperty("masic.data", data.getPath());
		row("consult@cunderwrite", new String[] { "referenceNo", "PHO000001", "consultDate", "25680102", "processNo", "04", "commanderID", "0000009" });
		row("consultphysician@cunderwrite", new String[] { "referenceNo", "PHO000001", "processNo", "04", "consultDate", "25680102" });
		row("consultphysician@cunderwrite", new String[] { "referenceNo", "PHO000002", "processNo", "04", "consultDate", "25680103" });
		UpdateConsult.main(new String[0]);
		Mrecord m = Masic.opens("consult@cunderwrite");
		// The key is referenceNo, consultDate and processNo joined: PHO000002 + 25680103 + 04.
		// equal positions m on that row.
		assertTrue(m.equal("PHO0000022568010304"));
		// A blank commanderID shows that no field was carried over from the PHO000001 record.
		assertEquals("", m.get("commanderID").trim());
	}
}
