/*
 * Inserts one loan row for industrial policy I0000001 through Mrecord, then runs GetLoanMaster
 * through RteHost with that policy number. It checks the status and the loan date and amount that
 * come back.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The loan of a policy (loanindind@mstpolicy) is found by its policy number. */
public class MstpolicyLoanCatalogTest
{
	@TempDir
	File data;

	@Test
	void loanMasterGivesTheLoanDateAndAmountOfAnIndustrialPolicy() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		Mrecord m = Masic.opens("loanindind@mstpolicy");
		// Every field is filled with spaces first, so the fields not set below hold spaces.
		m.set(' ');
		m.set("policyNo", "I0000001");
		m.set("loanDate", "25670115");
		m.set("loanAmount", "000015000");
		m.set("status", "N");
		assertTrue(m.insert());
		Result r = RteHost.run("rte.bl.underwrite.duplicatepolicy.GetLoanMaster", "I0000001");
		// Status 0 is required; on failure the message shows the returned value.
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The value is cast to a String array, with the loan date first and the amount second;
		// both must match the stored text, leading zeros included.
		String[] v = (String[]) r.value();
		assertEquals("25670115", v[0]);
		assertEquals("000015000", v[1]);
	}
}
