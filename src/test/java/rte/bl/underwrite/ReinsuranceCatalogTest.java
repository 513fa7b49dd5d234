package rte.bl.underwrite;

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

/** Jobs on the reinsurance@ tables (glife_*, ulip_*), whose code fields have the widths the jobs compare and join. */
public class ReinsuranceCatalogTest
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

	@Test
	void ulipDeathBenefitOfAUA02Policy() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		Mrecord p = Masic.opens("ulip_process@reinsurance");
		p.set('0');
		p.set("yyyymm", "202402");
		p.set("payment_date", "");
		p.set("submit_date", "");
		assertTrue(p.insert());
		Mrecord t = Masic.opens("ulip_trans202402@reinsurance");
		t.set(' ');
		t.set("policy_no", "U0000001");
		t.set("plan_code", "UA02");
		t.set("rpp_sum", "100000");
		t.set("rsp_sum", "50000");
		t.set("effective_date", "25670101");
		t.set("start_date", "25670101");
		t.set("issue_date", "25670101");
		t.set("end_date", "25770101");
		assertTrue(t.insert());
		// alteration, transaction and termination loaded for the month
		p = Masic.opens("ulip_process@reinsurance");
		p.equal("202402");
		p.set("alter", "1");
		p.set("trans", "1");
		p.set("terminate", "1");
		assertTrue(p.update());
		Result r = RteHost.run("rte.bl.underwrite.ulipreinsurance.RteUpdateTrans", "202402");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		t = Masic.opens("ulip_trans202402@reinsurance");
		assertTrue(t.equal("U0000001"));
		// UA02: the RPP and RSP sums are at risk
		assertEquals(0, new java.math.BigDecimal("150000").compareTo(new java.math.BigDecimal(t.get("nar_amt").trim())));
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
