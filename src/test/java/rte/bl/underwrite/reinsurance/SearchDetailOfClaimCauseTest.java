/*
 * Seeds two icd10@claimtable rows, then runs SearchDetailOfClaimCause through RteHost with one of
 * the codes and checks that it answers that code's two detail fields.
 */
package rte.bl.underwrite.reinsurance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A cause code that is no member code is looked up on icd10@claimtable key 1 by its code (SearchDetailOfClaimCause:69). */
public class SearchDetailOfClaimCauseTest
{
	@TempDir
	File data;

	@Test
	void icd10CauseAnswersItsDetail()
	{
		System.setProperty("masic.data", data.getPath());
		row("icd10@claimtable", new String[] { "code", "A09", "detail1", "Diarrhoea", "detail2", "infectious" });
		row("icd10@claimtable", new String[] { "code", "J18", "detail1", "Pneumonia", "detail2", "organism unspecified" });
		Result r = RteHost.run("rte.bl.underwrite.reinsurance.SearchDetailOfClaimCause", new Object[] { "J18", "DI" });
		// A nonzero status fails the test with the returned value as its message.
		assertEquals(0, r.status(), String.valueOf(r.value()));
		String[] d = (String[]) r.value();
		// The fields come back padded, hence the trims.
		assertEquals("Pneumonia", d[0].trim());
		assertEquals("organism unspecified", d[1].trim());
	}
}
