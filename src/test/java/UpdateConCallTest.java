/*
 * Runs UpdateConCall in mode 2 over one call whose remark holds two lines, then walks
 * confirmationcallremark row by row.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** UpdateConCall 2 copies each line of a call's remark into confirmationcallremark, numbered 001, 002 (UpdateConCall:68-91). */
public class UpdateConCallTest
{
	@TempDir
	File data;

	@Test
	void everyLineOfTheRemarkIsKept()
	{
		System.setProperty("masic.data", data.getPath());
		// The remark splits at the newline into two lines.
		row("confirmationcall@cunderwrite", new String[] { "policyNo", "10000001", "seq", "000000001", "remark", "no answer\ncalled back" });
		UpdateConCall.main(new String[] { "2" });
		Mrecord r = Masic.opens("confirmationcallremark@cunderwrite");
		// There must be exactly two rows, in key order, numbered 001 and 002, so the third next
		// must return false. detail is trimmed because it is stored padded.
		assertTrue(r.first());
		assertEquals("001", r.get("lineNo"));
		assertEquals("no answer", r.get("detail").trim());
		assertTrue(r.next());
		assertEquals("002", r.get("lineNo"));
		assertEquals("called back", r.get("detail").trim());
		assertFalse(r.next());
	}
}
