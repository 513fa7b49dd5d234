/*
 * Runs RteInsertNsOver through RteHost and checks that it writes one nsover@cbranch row per temp
 * policy number in the passed vector, each row carrying the book number. The expected string lists
 * the rows in table read order as book, then temp policy, each followed by a semicolon.
 */
package rte.bl.underwrite.content;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs on cbranch tables: the policies of a book sent over the quota. */
public class CbranchCatalogJobsTest
{
	@TempDir
	File data;

	@Test
	void everyPolicyOfAnOverQuotaBookIsKept()
	{
		System.setProperty("masic.data", data.getPath());
		Vector v = new Vector();
		v.addElement("T0000001");
		v.addElement("T0000002");
		// The parameters are positional: a year, a section, the book number, a number, and the
		// vector of temp policies last.
		RteHost.run("rte.bl.underwrite.content.RteInsertNsOver", new Object[] { "2567", "101", "B0001", "0000001", v });
		Mrecord m = Masic.opens("nsover@cbranch");
		String got = "";
		for (boolean ok = m.first(); ok; ok = m.next())
			got += m.get("bookNo").trim() + " " + m.get("tempPolicyNo") + ";";
		assertEquals("B0001 T0000001;B0001 T0000002;", got);
	}
}
