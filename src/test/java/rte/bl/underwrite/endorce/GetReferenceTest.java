package rte.bl.underwrite.endorce;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** GetReference refuses a reference that has an impairment at or after it. */
public class GetReferenceTest
{
	@TempDir
	File data;

	// a reference with no impairment at or after it passes the check
	@Test
	void aReferenceWithoutImpairmentPasses()
	{
		// The store is empty, so reference P0000001 has no impairment at or after it.
		System.setProperty("masic.data", data.getPath());
		Result r = RteHost.run("rte.bl.underwrite.endorce.GetReference", "P0000001");
		// Status 0 means the reference passed. On failure the message shows the task's value.
		assertEquals(0, r.status(), "" + r.value());
	}
}
