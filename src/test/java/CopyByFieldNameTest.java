import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Batch programs that copy each field of a table into another by its name, from their main. */
public class CopyByFieldNameTest
{
	@TempDir
	File data;

	@BeforeEach
	void useData()
	{
		System.setProperty("masic.data", data.getPath());
	}

	// RFinnerconsult copies each consult with the policy's next pay period
	@Test
	void innerconsultCopiedWithReinsPayPeriod()
	{
		row("innerconsult@cunderwrite", new String[] { "consultDate", "25670105", "policyNo", "76000001", "departCode", "RE", "remark", "ask" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "76000001", "mode", "1", "payPeriod", "0201" });
		RFinnerconsult.main(new String[0]);
		Mrecord m = Masic.opens("newinnerconsult@cunderwrite");
		assertTrue(m.first());
		assertEquals("25670105", m.get("consultDate"));
		assertEquals("ask", m.get("remark").trim());
		assertEquals("0301", m.get("reinsPayPeriod"));
	}

	// ReformatLastDecision copies each old last decision into lastdecision
	@Test
	void oldLastDecisionCopied()
	{
		row("oldlastdecision@cunderwrite", new String[] { "yymm", "6701", "applicationNo", "000000001", "decisionType", "A", "insuredSum", "100000" });
		ReformatLastDecision.main(new String[0]);
		Mrecord m = Masic.opens("lastdecision@cunderwrite");
		assertTrue(m.equal("6701000000001"));
		assertEquals("A", m.get("decisionType"));
		assertEquals("100000", m.get("insuredSum").trim());
	}
}
