package rte.bl.underwrite.preunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The illustration made from an application matches that application. */
public class CheckSalesIllustrationTest
{
	@TempDir
	File data;

	@Test
	void theIllustrationOfTheApplicationMatches() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("appln6701@cunderwrite", new String[] { "applicationNo", "A00000001", "planCode", "UL01", "insureAge", "30", "mode", "1",
				"sex", "M", "lifeSum", "100000", "lifePremium", "12000" });
		row("hrid6701@cunderwrite", new String[] { "applicationNo", "A00000001", "riderType", "TOF", "premium", "500" });
		Result rs = RteHost.run("rte.bl.universal.illustration.CreateFromAppln", new String[] { "6701", "A00000001" });
		assertEquals(0, rs.status(), String.valueOf(rs.value()));
		Mrecord a = Masic.opens("appln6701@cunderwrite");
		a.equal("A00000001");
		rs = RteHost.run("rte.bl.underwrite.preunderwrite.CheckSalesIllustration", new Object[] { "6701A00000001", a.getBytes(), "6701" });
		assertEquals(Boolean.TRUE, rs.value());
	}
}
