package rte.bl.underwrite.preunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The sales illustration check (through the host, as its main calls it) matches an illustration
 * that agrees with the application, EM rate 000 included.
 */
public class CheckSalesIllustrationTest
{
	@TempDir
	File data;

	@Test
	void matchingIllustrationIsAccepted() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("appln6701@cunderwrite", new String[] { "applicationNo", "A0000001", "planCode", "UL01", "insureAge", "30", "mode", "1", "sex", "M", "lifeSum", "100000", "lifePremium", "12000" });
		row("ulillustration@universal", new String[] { "illustID", "IL01", "planCode", "UL01", "age", "30", "mode", "1", "sex", "M", "rateEM", "000", "sumAssured", "100000", "regular", "12000", "topup", "0", "topupType", "N" });
		Mrecord appl = Masic.opens("appln6701@cunderwrite");
		appl.equal("A0000001");
		Object r = manit.rte.RteHost.run("rte.bl.underwrite.preunderwrite.CheckSalesIllustration", new Object[] { "IL01", appl.copy().getBytes(), "6701" }).value();
		assertEquals(Boolean.TRUE, r);
	}
}
