package rte.bl.underwrite.datarequest.external;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.cfile.XTempList;

/** SelectReturnletterMstpolicy reads the return letters of mstpolicy by record date or by policy. */
public class SelectReturnletterMstpolicyTest
{
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		System.setProperty("masic.data", data.getPath());
	}

	// the policy-number lookup finds the policy's letter, not letters whose record date is the number
	@Test
	void aPolicysLetterIsFoundByItsNumber() throws Exception
	{
		row("returnletter@mstpolicy", new String[] { "policyNo", "10000001", "recordDate", "25670105" });
		row("returnletter@mstpolicy", new String[] { "policyNo", "10000002", "recordDate", "25670106" });
		XTempList out = new SelectReturnletterMstpolicy().selectByPolicyNo("10000001");
		assertEquals(1, out.recordSize());
		assertEquals("25670105", out.get("recordDate"));
	}
}
