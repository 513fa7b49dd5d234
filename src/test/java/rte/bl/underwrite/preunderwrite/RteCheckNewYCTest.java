/*
 * Seeds a class S application, a yellow-card index row matching its ID number and names, and an
 * info row with claim EM01. Then, through the host, it checks that the card is reported as
 * Boolean.TRUE.
 */
package rte.bl.underwrite.preunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A class S application whose insured has an EM yellow card recorded since it was sent is caught (YCInDetail rows, RteCheckNewYC:53-70). */
public class RteCheckNewYCTest
{
	@TempDir
	File data;

	@Test
	void emCardOfTheInsuredIsFound()
	{
		System.setProperty("masic.data", data.getPath());
		row("appln6701@cunderwrite", new String[] { "applicationNo", "A00000001", "class", "S", "idNo", "3100000000001",
			"firstName", "SOM", "lastName", "SAK", "birthDate", "25320101" });
		row("yellowindex@cunderwrite", new String[] { "idNo", "3100000000001", "firstName", "SOM", "lastName", "SAK", "yptr", "Y1" });
		// The index and info rows share only the yptr value Y1, which is how the claim joins to
		// the insured.
		row("yellowinfo@cunderwrite", new String[] { "yptr", "Y1", "claimNo", "EM01", "recordDate", "25670101" });
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.RteCheckNewYC", new String[] { "6701", "A00000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals(Boolean.TRUE, r.value());
	}
}
