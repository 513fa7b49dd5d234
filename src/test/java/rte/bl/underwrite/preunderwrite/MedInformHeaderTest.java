package rte.bl.underwrite.preunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import insure.PlanSpec;

import java.io.File;
import java.lang.reflect.Field;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The medical-inform header (an Mrte) on rider groups of the catalog: the yearly premium is the
 * life premium plus the riders in force, a KB rider (RiderType.isKb, catalog group "Kb") left out
 * to be priced apart. The plan is a PA plan by the catalog (PlanType.isPAPlan), so no medical
 * sums are gathered for it.
 */
public class MedInformHeaderTest
{
	@TempDir
	static File data;

	static final String KB = "\u0e04\u0e1a1";
	static final String TP = "\u0e17\u0e1e";

	@BeforeAll
	static void writeData() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "PA01", "groups", "PAPlan" });
		row("riderspec@insure", new String[] { "riderType", KB, "groups", "Kb" });
		row("riderspec@insure", new String[] { "riderType", TP, "groups", "Tp" });
		row("appln6701@underwrite", new String[] { "applicationNo", "000000001", "planCode", "PA01", "mode", "4",
			"lifePremium", "500", "payDate", "25670115" });
		row("hrid6701@underwrite", new String[] { "applicationNo", "000000001", "riderType", TP, "status", "N", "premium", "100" });
		row("hrid6701@underwrite", new String[] { "applicationNo", "000000001", "riderType", KB, "status", "N", "premium", "300" });
		PlanSpec.resetPlan();
		// the rider catalog is kept once read, and has no reset: drop what an earlier test read
		Field riders = Class.forName("insure.RiderSpec").getDeclaredField("riders");
		riders.setAccessible(true);
		riders.set(null, null);
	}

	static void row(String table, String[] fv)
	{
		Mrecord r = Masic.opens(table);
		r.set(' ');
		for (int i = 0; i < fv.length; i += 2)
			r.set(fv[i], fv[i + 1]);
		assertTrue(r.insert());
		r.close();
	}

	@Test
	void kbRiderLeftOutOfTheYearlyPremium()
	{
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.MedInformHeader", new String[] { "6701", "000000001", "" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		String[] head = (String[]) r.value();
		// (500 + 100) a quarter, four quarters; the KB rider's 300 is not in it
		assertEquals(2400, Long.parseLong(head[3].trim()));
	}
}
