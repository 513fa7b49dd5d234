package rte.bl.underwrite.application;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** CalApp writes the application's total premium: life, riders and the extras of the first year. */
public class CalAppTest
{
	@TempDir
	File data;

	static void row(String table, String[] fv)
	{
		Mrecord m = Masic.opens(table);
		m.set(' ');
		for (int i = 0; i < fv.length; i += 2)
			m.set(fv[i], fv[i + 1]);
		m.insert();
	}

	@Test
	void totalPremiumOfLifeRiderAndExtra()
	{
		System.setProperty("masic.data", data.getPath());
		row("appln2401@cunderwrite", new String[] { "applicationNo", "WAP057935", "planCode", "PL01", "lifeSum", "100000",
			"lifePremium", "1000", "totalPrem", "5", "mode", "2", "firstPay", "2", "status", "A", "payDate", "00000000" });
		row("hrid2401@cunderwrite", new String[] { "applicationNo", "WAP057935", "riderType", "HS1", "sum", "50000", "premium", "300", "status", "N" });
		row("extra2401@cunderwrite", new String[] { "applicationNo", "WAP057935", "riderType", insure.RiderType.LIFE, "extraPremium", "150", "year", "3" });
		Result r = RteHost.run("rte.bl.underwrite.application.CalApp", new String[] { "2401", "WAP057935" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord a = Masic.opens("appln2401@cunderwrite");
		a.equal("WAP057935");
		assertEquals(1450, Integer.parseInt(a.get("totalPrem").trim()));
	}
}
