import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ListVoid cancels the refused policy and writes the change to the service's history. */
public class ListVoidTest
{
	@TempDir
	File data;

	@Test
	void theVoidIsInTheHistory() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("refuse@cunderwrite", new String[] { "referenceNo", "100000011", "policyType", "0", "cancelDate", "25670110" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "planCode", "1001", "policyStatus1", "I" });
		ListVoid.main(new String[] { "100000011", "1234567" });
		Mrecord h = Masic.opens("alhistchange@srvservice");
		assertEquals(true, h.equal("O10000001"), "no history row");
		assertEquals("25670110MPNU25670110", h.get("changeDate") + h.get("changeType") + h.get("changeFlag") + h.get("action")
				+ h.get("systemCode") + h.get("effectiveDate"));
	}
}
