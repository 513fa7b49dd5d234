/*
 * Seeds a customer and a person that share the reference ID 3100100000001; the person's customerID
 * is 00000000. It runs UpdateCus's main and checks that the person now carries customer 00000123.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs on mstperson tables whose code fields have the widths the jobs compare. */
public class MstpersonCatalogTest
{
	@TempDir
	File data;

	@Test
	void updateCusFillsTheZeroCustomerIdOfAPerson() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("customer@mstperson", new String[] { "customerID", "00000123", "referenceID", "3100100000001", "referenceType", "01" });
		// Only the referenceID links the two rows; the person's personID happens to equal the
		// customerID 00000123.
		row("person@mstperson", new String[] { "personID", "00000123", "referenceID", "3100100000001", "customerID", "00000000" });
		UpdateCus.main(new String[] { "" });
		Mrecord p = Masic.opens("person@mstperson");
		// The person is looked up by its personID 00000123.
		assertTrue(p.equal("00000123"));
		assertEquals("00000123", p.get("customerID").trim());
	}
}
