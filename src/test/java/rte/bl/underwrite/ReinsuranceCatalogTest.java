/*
 * Seeds reinsurance, glife and groupreinsurance tables in a fresh temporary data directory, runs
 * underwriting jobs through RteHost, and checks the rows or temp lists those jobs produce. Each
 * test points the masic.data property at its own @TempDir before opening any table, so every test
 * starts from empty tables. Rows go in three ways: Mrecord inserts through Masic.opens,
 * TestData.row, and the local write, which lays pipe-separated text rows under the data directory.
 * reins builds the shared group EB report rows, which differ only in benefit type and sum.
 */
package rte.bl.underwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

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
	/**
	 * A new JUnit temporary directory for each test instance; each test sets masic.data to it so
	 * the jobs read and write only there.
	 */
	@TempDir
	File data;

	@Test
	void lifeAndAccidentRowsOfOnePersonFillTheirColumns() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// Two rows of the same month, policy, person and endorsement that differ only in benefit
		// type: the report merges them into one record, with the 01 sum in the life column and the
		// 02 sum in the accident column.
		reins("01", "500000");
		reins("02", "200000");
		Result r = RteHost.run("rte.bl.underwrite.groupreinsurance.RteGroupEBReport", new Object[] { Integer.valueOf(0), "256701" });
		assertEquals(0, r.status());
		XTempList t = (XTempList)r.value();
		// One record rather than two shows that the two benefit rows were grouped per person.
		assertEquals(1, t.recordSize());
		assertTrue(t.first());
		assertEquals(500000L, Long.parseLong(t.get("life_sum_assure_amt").trim()));
		assertEquals(200000L, Long.parseLong(t.get("acc_sum_assure_amt").trim()));
		assertEquals("12345", t.get("policy_no"));
	}

	@Test
	void lifeAndAccidentBasicRatesComeFromTheRateTables() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		reins("01", "500000");
		reins("02", "200000");
		// The life rate is keyed by account code and benefit type, matching GL01 and 01 as set by
		// reins; the accident rate is keyed by PA type and occupation class.
		row("groupre_rate@headtable", new String[] { "accountCode", "GL01", "benefitType", "01", "rate", "2.5" });
		row("groupre_parate@headtable", new String[] { "paType", "PA1", "occClass", "1", "rate", "1.25" });
		XTempList t = (XTempList)RteHost.run("rte.bl.underwrite.groupreinsurance.RteGroupEBReport", new Object[] { Integer.valueOf(0), "256701" }).value();
		assertTrue(t.first());
		// The rates come back as formatted text with different scales: 2.5 reads "2.50" in the
		// life column and 1.25 reads "1.250" in the accident column.
		assertEquals("2.50", t.get("life_basic_rate").trim());
		assertEquals("1.250", t.get("acc_basic_rate").trim());
	}

	@Test
	void ulipDeathBenefitOfAUA02Policy() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		Mrecord p = Masic.opens("ulip_process@reinsurance");
		// set('0') fills the whole record with '0' before the named fields are set, and the two
		// dates are then set empty.
		p.set('0');
		p.set("yyyymm", "202402");
		p.set("payment_date", "");
		p.set("submit_date", "");
		assertTrue(p.insert());
		Mrecord t = Masic.opens("ulip_trans202402@reinsurance");
		// Unlike the process row, the transaction record starts filled with spaces.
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
		// equal positions on the row the job rewrote; with an RPP of 100000 and an RSP of 50000
		// the expected NAR is 150000, and compareTo ignores scale, so a value such as "150000.00"
		// also matches.
		assertTrue(t.equal("U0000001"));
		// UA02: the RPP and RSP sums are at risk
		assertEquals(0, new java.math.BigDecimal("150000").compareTo(new java.math.BigDecimal(t.get("nar_amt").trim())));
	}

	@Test
	void newCaseTakesTheExtraRateOfTheMembersHealthCheck() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// Each call writes one pipe-separated row in column order; together the group, contract,
		// retention and process rows give the job policy 00123, its contract, a retention limit
		// and the month's process state.
		write("groupreinsurance/groupreinsure", "00123|00123|01|20240101|20240101|01|");
		write("groupreinsurance/groupreinscontract", "00123|01|SC|SC99|50||||20230101|20251231||20230101");
		write("groupreinsurance/groupretention", "SC|20200101|20301231|1000000");
		write("groupreinsurance/groupprocess", "202403|0|0");
		write("glife/endorse67", "00123|01|0|25670315||E0001|20240301|1");
		write("glife/gname", "00123|01|G01|1|0|0|");
		write("glife/insured", "00123|01|25670101|25671231|12|2000000|Y");
		// The member file is named after the policy (G00123); the member's ID 1234567890 is what
		// the health-check row below links on.
		write("glife/G00123", "G01|1234567890|E|25670101|25670101|25671231|00000000|I|Mr|Somchai|Jaidee|M|25000101|24|0|0|0|1500000|Y|N");
		// the member's health check of the policy (5) and person (10), concluded with flag 2
		write("glife/healthcheck", "00123|1234567890|H0001");
		// Health-check ID H0001 links healthcheck to unwconclude; the 150 in the conclusion is the
		// value expected in extraRate of the new benefit row.
		write("glife/unwconclude", "H0001|150|0|0|2");
		Result r = RteHost.run("rte.bl.underwrite.groupreinsurance.RteNewCaseCreate", new String[] { "202403" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord b = Masic.opens("nbbenefit202403@groupreinsurance");
		assertTrue(b.first());
		assertEquals("150", b.get("extraRate").trim());
	}

	@Test
	void mainPolicyOfAChildWhoseSiblingIsGrouped() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// One endorsement of policy 00123, year 01, in the month's endorsetrans table.
		write("groupreinsurance/endorsetrans256701", "E000001|0001|NB|25670101||00123|01");
		// policy 00200 is already grouped under main policy 00100; mpolno@glife lists both children of 00100
		write("groupreinsurance/groupreinsmainpol", "00200|01|00100");
		// Two rows in one file, joined by "\n": both 00123 and 00200 are children of main policy
		// 00100.
		write("glife/mpolno", "00100|00123\n00100|00200");
		Result r = RteHost.run("rte.bl.underwrite.groupreinsurance.RteMainPol", new Object[] { "getMainPol", "256701" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The job returns an Object[] whose first element is the name of the table it filled; that
		// table is opened and searched on policy plus year, "00123" + "01".
		Mrecord t = Masic.opens((String) ((Object[]) r.value())[0]);
		assertTrue(t.equal("00123" + "01"));
		assertEquals("00100", t.get("mpolno"));
	}

	/**
	 * Creates the parent directories, then writes the row and a newline as UTF-8, replacing any
	 * earlier content of the file, so several rows must be passed in one call joined by "\n".
	 */
	void write(String table, String row) throws Exception
	{
		File f = new File(data, table + ".dat");
		f.getParentFile().mkdirs();
		java.nio.file.Files.write(f.toPath(), (row + "\n").getBytes("UTF-8"));
	}

	/**
	 * Only the benefit type and the sum vary; every other field is fixed, so rows written by two
	 * calls belong to the same person, policy and month, and assertTrue stops the test if an
	 * insert fails.
	 */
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
