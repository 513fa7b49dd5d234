/*
 * Writes three names and two persons once for the whole class, then runs the master name search
 * through the host. The searches use a first name, a first and last name, an unknown name, and a
 * parameter of the wrong type. Each result is a vector of String arrays holding the name ID, the
 * last name at index 3, and the linked person row's date and M value at indexes 4 and 5.
 */
package rte.bl.underwrite.newcase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.rowInOrder;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The master name search (an Mrte task) through the host, on names and persons written here. */
public class RteMstNameTest
{
	@TempDir
	static File data;

	@BeforeAll
	static void writeData() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		rowInOrder("name@mstperson", new String[] { "N0001", "MR", "Somchai", "Jaidee", "P0000001" });
		rowInOrder("name@mstperson", new String[] { "N0002", "MRS", "Somsri", "Jaidee", "P0000002" });
		rowInOrder("name@mstperson", new String[] { "N0003", "MR", "Somchai", "Rakthai", "P0000003" });
		rowInOrder("person@mstperson", new String[] { "P0000001", "", "M", "", "25100315" });
		rowInOrder("person@mstperson", new String[] { "P0000003", "", "M", "", "25200101" });
	}

	static Vector search(String text)
	{
		// A nonzero status fails the test, with the returned value as the message.
		Result r = RteHost.run("rte.bl.underwrite.newcase.RteMstName", text);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		return (Vector) r.value();
	}

	@Test
	void firstNameFindsEveryNameWithItsPerson()
	{
		Vector v = search("Somchai");
		assertEquals(2, v.size());
		String[] s = (String[]) v.get(0);
		assertEquals("N0001", s[0].trim());
		assertEquals("Jaidee", s[3].trim());
		assertEquals("25100315", s[4]);
		assertEquals("M", s[5]);
	}

	@Test
	void lastNameNarrowsTheSearch()
	{
		// Somchai alone matches N0001 and N0003; adding the last name Rakthai leaves only N0003.
		Vector v = search("Somchai Rakthai");
		assertEquals(1, v.size());
		assertEquals("N0003", ((String[]) v.get(0))[0].trim());
		assertEquals(0, search("Nobody").size());
	}

	@Test
	void parameterMustBeText()
	{
		Result r = RteHost.run("rte.bl.underwrite.newcase.RteMstName", new String[] { "Somchai" });
		// Passing a String array instead of a String makes the host return status -1.
		assertEquals(-1, r.status());
	}
}
