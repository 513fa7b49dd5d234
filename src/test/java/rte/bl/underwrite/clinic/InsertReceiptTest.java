/*
 * Runs InsertReceipt on an empty data folder with minimum C0001, maximum C0999 and current C0005,
 * then reads the stored range back to check its current value.
 */
package rte.bl.underwrite.clinic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** InsertReceipt stores a receipt range from its three values (minimum, maximum, current). */
public class InsertReceiptTest
{
	@TempDir
	File data;

	@Test
	void rangeOfThreeValuesIsStored()
	{
		System.setProperty("masic.data", data.getPath());
		Result r = RteHost.run("rte.bl.underwrite.clinic.InsertReceipt", new String[] { "C0001", "C0999", "C0005" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord m = Masic.opens("clinic_rprange@cunderwrite");
		// The stored range is looked up under the key *.
		assertTrue(m.equal("*"));
		assertEquals("C0005", m.get("current").trim());
	}
}
