/*
 * Three tests run DailyRe for month 256801 and policy day 15 on a single GIO application. The
 * first checks the preuw log written under /logfile/underwrite for today's system date. The other
 * two check the workreins row: the part of the sum retained, and how an earlier GIO policy of the
 * same ID, found through gioseq and ordmast, takes part of that retention first. Each test sets
 * masic.data again and resets the plan cache after writing planspec, because every test gets its
 * own temp folder.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import manit.Masic;
import manit.Mrecord;

import utility.support.DateInfo;

/** DailyRe runs a GIO application of the day through ToReinsurance, which logs it in /logfile/underwrite/preuw<date>.txt. */
public class DailyReTest
{
	@TempDir
	File data;

	@Test
	void gioApplicationIsLogged() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "G001", "groups", "GIOPlan ReGIOPlan" });
		insure.PlanSpec.resetPlan();
		row("daily256801@cunderwrite", new String[] { "policyDate", "15", "policyNo", "10000001", "planCode", "G001",
				"applicationNo", "A00000001", "yymm", "6801" });
		row("appln6801@unwmainapplication", new String[] { "applicationNo", "A00000001", "policyNo", "10000001", "planCode", "G001",
				"idNo", "1111111111111", "lifeSum", "100000", "effectiveDate", "25680115" });
		// The name uses DateInfo.sysDate(), so it matches the file DailyRe writes during the same
		// run.
		File log = new File("/logfile/underwrite/preuw" + DateInfo.sysDate() + ".txt");
		log.getParentFile().mkdirs();
		// Any log left from an earlier run is deleted, so exists() below proves this run wrote it.
		log.delete();
		// Today's reinsure log is removed when the JVM ends, since this test does not read it.
		new File("/logfile/underwrite/reinsure" + DateInfo.sysDate() + ".txt").deleteOnExit();
		try {
			DailyRe.main(new String[] { "256801", "15" });
			assertTrue(log.exists());
			String s = new String(Files.readAllBytes(log.toPath()), "UTF-8");
			// The log line starts with the policy and application numbers and holds the GIO mark
			// between separators.
			assertTrue(s.startsWith("10000001:A00000001:") && s.contains(":GIO::"), s);
		}
		finally {
			log.delete();
		}
	}

	/** The new GIO application's amount at risk is looked up at its own age (appln insureAge): 5,000,000 keeps 3,000,000 and cedes 2,000,000. */
	@Test
	void gioApplicationOverTheRetentionIsCeded() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "G001", "groups", "GIOPlan ReGIOPlan" });
		insure.PlanSpec.resetPlan();
		// An amount of 1000 at age 28, year 01 leaves the amount at risk equal to the 5,000,000
		// sum, as narLife below expects.
		row("amountrisk@headtable", new String[] { "planCode", "G001", "sex", "M", "insuredAge", "28", "year", "01", "amount", "1000" });
		row("daily256801@cunderwrite", new String[] { "policyDate", "15", "policyNo", "10000001", "planCode", "G001",
				"applicationNo", "A00000001", "yymm", "6801" });
		row("appln6801@unwmainapplication", new String[] { "applicationNo", "A00000001", "policyNo", "10000001", "planCode", "G001",
				"idNo", "1111111111111", "lifeSum", "5000000", "effectiveDate", "25680115", "sex", "M", "insureAge", "28" });
		new File("/logfile/underwrite").mkdirs();
		DailyRe.main(new String[] { "256801", "15" });
		Mrecord w = Masic.opens("workreins@cunderwrite");
		assertTrue(w.equal("A00000001"));
		// typeOfContact R is expected because 2,000,000 of the sum lies above the retention.
		assertEquals("R", w.get("typeOfContact"));
		// narLife is ten digits and retLife twenty, both zero-padded, so the padding is part of
		// the comparison.
		assertEquals("0005000000", w.get("narLife"));
		assertEquals("00000000000003000000", w.get("retLife"));
	}

	/** An earlier GIO policy of the insured (gioseq, key idNo seqNo) keeps its 2,000,000 first: the new 5,000,000 application retains 1,000,000. */
	@Test
	void earlierGioPolicyTakesTheRetention() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "G001", "groups", "GIOPlan ReGIOPlan" });
		insure.PlanSpec.resetPlan();
		row("amountrisk@headtable", new String[] { "planCode", "G001", "sex", "M", "insuredAge", "28", "year", "01", "amount", "1000" });
		// This row fits the earlier policy: issue age 26, and from 25660115 to 25680115 it is in
		// policy year 03.
		row("amountrisk@headtable", new String[] { "planCode", "G001", "sex", "M", "insuredAge", "26", "year", "03", "amount", "1000" });
		// gioseq links the ID 1111111111111, the same idNo as the new application, to earlier
		// policy 90000001.
		row("gioseq@cunderwrite", new String[] { "idNo", "1111111111111", "seqNo", "0001", "policyNo", "90000001" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "90000001", "planCode", "G001", "policyStatus1", "I", "effectiveDate", "25660115",
				"nameID", "N1", "insuredAge", "26", "sum", "2000000" });
		row("name@mstperson", new String[] { "nameID", "N1", "personID", "P1" });
		// The person's referenceID and sex repeat the application's ID and sex.
		row("person@mstperson", new String[] { "personID", "P1", "referenceID", "1111111111111", "sex", "M" });
		row("daily256801@cunderwrite", new String[] { "policyDate", "15", "policyNo", "10000001", "planCode", "G001",
				"applicationNo", "A00000001", "yymm", "6801" });
		row("appln6801@unwmainapplication", new String[] { "applicationNo", "A00000001", "policyNo", "10000001", "planCode", "G001",
				"idNo", "1111111111111", "lifeSum", "5000000", "effectiveDate", "25680115", "sex", "M", "insureAge", "28" });
		new File("/logfile/underwrite").mkdirs();
		DailyRe.main(new String[] { "256801", "15" });
		Mrecord w = Masic.opens("workreins@cunderwrite");
		// last() reads the final workreins row in key order.
		assertTrue(w.last());
		assertEquals("0005000000", w.get("lifeSum"));
		// Of the 3,000,000 retention, the earlier policy takes 2,000,000, leaving 1,000,000 for
		// the new application.
		assertEquals("00000000000001000000", w.get("retLife"));
	}
}
