/*
 * Runs InsertNewDetail with a 53-slot key in which every slot is "1" except the reference C000001
 * and the date 25670105, and expects status 0 with the answer Boolean.TRUE.
 */
package rte.bl.underwrite.clinic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** InsertNewDetail answers true when it has written the insured, the queue and the name rows. */
public class InsertNewDetailTest
{
	@TempDir
	File data;

	@Test
	void answersTrueWhenEveryRowIsWritten()
	{
		System.setProperty("masic.data", data.getPath());
		String[] key = new String[53];
		// No slot is null or blank.
		for (int i = 0; i < key.length; i++)
			key[i] = "1";
		key[0] = "C000001";
		key[1] = "25670105";
		Result r = RteHost.run("rte.bl.underwrite.clinic.InsertNewDetail", new Object[] { key });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals(Boolean.TRUE, r.value());
	}
}
