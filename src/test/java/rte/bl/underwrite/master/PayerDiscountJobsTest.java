package rte.bl.underwrite.master;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Master batches whose values were cut by the catalog: the payer's name (80). */
public class PayerDiscountJobsTest
{
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		System.setProperty("masic.data", data.getPath());
	}

	@Test
	void checkPayerKeepsTheWholeNameAndTheRelation()
	{
		row("appln5303@cunderwrite", new String[] { "applicationNo", "A00000001", "policyNo", "P0000001", "policyDate", "25530305", "status", "M" });
		row("payer5303@cunderwrite", new String[] { "applicationNo", "A00000001", "sequence", "01", "payerType", "P" });
		row("person5303@cunderwrite", new String[] { "applicationNo", "A00000001", "type", "P", "sequence", "01",
			"firstName", "Somchaiyaphruek", "lastName", "Jaideeprasertsuk" });
		CheckPayer.main(new String[] { "5303" });
		Mrecord p = Masic.opens("payer@mstperson");
		p.equal("P0000001");
		assertEquals("Somchaiyaphruek Jaideeprasertsuk ()", p.get("payerName").trim());
	}
}
