/*
 * Checks that CheckCondition.checkHIV reports a positive result recorded for relation 2. The test
 * writes one row to a temporary store, copies it into a TmpHiv record of an AppSet, runs the check
 * and compares the first error text.
 */
package utility.underwrite;

import static manit.TestData.row;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.underwrite.tempfile.TmpHiv;

public class CheckConditionTest
{
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		// Points masic.data at the directory JUnit creates for each test, so the row written below
		// lands in an empty store.
		System.setProperty("masic.data", data.getPath());
	}

	// a positive HIV row of the mother (relation 2), loaded as LoadApplication loads it, is reported against the mother
	@Test
	void positiveResultOfTheMotherIsReportedForTheMother() throws Exception
	{
		row("hiv6701@cunderwrite", new String[] { "applicationNo", "000000001", "relation", "2", "result", "1" });
		AppSet set = new AppSet();
		set.app.set("idNo", "1234567890123");
		Mrecord hv = Masic.opens("hiv6701@cunderwrite");
		// Positions on the single written row before copying it.
		hv.first();
		TmpHiv t = new TmpHiv();
		t.setValue(hv.copy());
		set.tHiv.insertRecord(t);
		CheckCondition c = new CheckCondition();
		c.A = set;
		c.checkHIV(false);
		assertEquals(MessageText.HIV_POSITIVE_MOTHER, c.getErrorText().elementAt(0));
	}
}
