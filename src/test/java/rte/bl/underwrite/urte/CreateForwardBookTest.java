/*
 * Both tests seed a portbook row for branch 000 carrying region 001. They pass CreateForwardBook a
 * region, policy type "O", a date, a number and a Vector of {branch, tempPolicyNo} pairs, then
 * read region_forwardapp@cunderwrite. The first test checks how a single application is recorded.
 * The second seeds nbapplication rows with different medical flags and checks that the two
 * applications end up with different book numbers.
 */
package rte.bl.underwrite.urte;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** CreateForwardBook through the host: the region's applications sent to head office in a forward book. */
public class CreateForwardBookTest
{
	@TempDir
	File data;

	// CreateForwardBook: an application not yet in region_forwardapp is put into the new book
	@Test
	void newApplicationIsPutIntoTheBook() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("portbook@cunderwrite", new String[] { "branch", "000", "whichUnderwrt", "1", "regionCode", "001" });
		Vector v = new Vector();
		v.add(new String[] { "001", "T0000001" });
		// The arguments, in order, are the region, the policy type, the date, a number, and the
		// Vector of application pairs.
		Result r = RteHost.run("rte.bl.underwrite.urte.CreateForwardBook", new Object[] { "001", "O", "25671213", "0000001", v });
		assertEquals(0, r.status(), "" + r.value());
		Mrecord fa = Masic.opens("region_forwardapp@cunderwrite");
		assertTrue(fa.first());
		// The year "2567" equals the first four characters of the date argument.
		assertEquals("001|2567|T0000001", fa.get("regionCode") + "|" + fa.get("yyyy") + "|" + fa.get("tempPolicyNo").trim());
		fa.close();
	}

	// CreateForwardBook: a medical and a non-medical application go to different sections, so each gets its own book
	@Test
	void applicationsOfTwoSectionsGoIntoTwoBooks() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("portbook@cunderwrite", new String[] { "branch", "000", "whichUnderwrt", "1", "regionCode", "001" });
		// "M" and "N" put the two applications in different sections.
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "medical", "M" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000002", "medical", "N" });
		Vector v = new Vector();
		v.add(new String[] { "001", "T0000001" });
		v.add(new String[] { "001", "T0000002" });
		Result r = RteHost.run("rte.bl.underwrite.urte.CreateForwardBook", new Object[] { "001", "O", "25671213", "0000001", v });
		assertEquals(0, r.status(), "" + r.value());
		Mrecord fa = Masic.opens("region_forwardapp@cunderwrite");
		// start(1) switches to key index 1. As the equal calls below show, that key is the region
		// code followed by the tempPolicyNo.
		fa.start(1);
		assertTrue(fa.equal("001T0000001"));
		// The first book number is kept before equal moves the record to the second application.
		String medicalBook = fa.get("bookNo");
		assertTrue(fa.equal("001T0000002"));
		assertTrue(!medicalBook.equals(fa.get("bookNo")), "both applications were put into book " + medicalBook);
		fa.close();
	}
}
