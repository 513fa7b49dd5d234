package rte.bl.underwrite.groupreinsurance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.cfile.XTempList;

/** The group EB reinsurance report reads glife_reins@reinsurance with the code widths of its own columns. */
public class GroupEBReportCatalogTest
{
	@TempDir
	File data;

	@Test
	void lifeAndAccidentRowsOfOnePersonFillTheirColumns() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		reins("01", "500000");
		reins("02", "200000");
		Result r = RteHost.run("rte.bl.underwrite.groupreinsurance.RteGroupEBReport", new Object[] { Integer.valueOf(0), "256701" });
		assertEquals(0, r.status());
		XTempList t = (XTempList)r.value();
		assertEquals(1, t.recordSize());
		assertTrue(t.first());
		assertEquals(500000L, Long.parseLong(t.get("life_sum_assure_amt").trim()));
		assertEquals(200000L, Long.parseLong(t.get("acc_sum_assure_amt").trim()));
		assertEquals("12345", t.get("policy_no"));
	}

	static void reins(String benefit, String sum) throws Exception
	{
		Mrecord m = Masic.opens("glife_reins@reinsurance");
		m.set(' ');
		m.set("yyyymm", "256701");
		m.set("endorse_no", "0000001");
		m.set("policy_no", "12345");
		m.set("policy_year", "01");
		m.set("person_id", "0000000001");
		m.set("person_type", "E");
		m.set("card_code", "NB");
		m.set("benefit_type", benefit);
		m.set("reinsure_no", "0000001");
		m.set("account_code", "GL01");
		m.set("pa_type", "1");
		m.set("occ_class", "1");
		m.set("sum_assure_amt", sum);
		assertTrue(m.insert());
	}
}
