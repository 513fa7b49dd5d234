/*
 * Starts CheckMaxCVForTCLA in a separate JVM in mode 2, with this JVM's classpath and masic.data
 * set to the temporary directory. It reads tmk.csv there, and the test compares the tmk_Result.csv
 * it writes. One person has an ID and two policies, and the other has no ID and is found by name.
 * Each policy's plan has its own rate row, or none.
 */
package rte.bl.underwrite.checker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;
import static manit.TestData.run;
import static manit.TestData.write;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * CheckMaxCVForTCLA mode 2 (main, a child process: it ends with System.exit): a person found by ID
 * or, without one, by name, whose file value, aggregate and in-force cash values (sum times the
 * top maxcv rate of the policy's plan and age, per 1,000) reach 1,500,000.
 */
public class CheckMaxCVForTCLATest
{
	@TempDir
	File data;

	/**
	 * Writes one in-force (status I) ordmast policy at insured age 30 for the given name, plan and
	 * sum.
	 */
	void policy(String policyNo, String nameID, String plan, String sum)
	{
		row("ordmast@mstpolicy", new String[] { "policyNo", policyNo, "nameID", nameID, "planCode", plan, "policyStatus1", "I",
				"insuredAge", "30", "sum", sum });
	}

	@Test
	void valuesEachPlanAtItsOwnRateAndFindsAPersonByName() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("maxcv@newservice", new String[] { "planCode", "WL01", "sum", "1000", "insureAge", "30", "year", "20", "cashValue", "500" });
		// WL99's rate of 900 belongs to a plan no one holds, and TM05 has no maxcv row. If either
		// were applied to Somchai, his value would change.
		row("maxcv@newservice", new String[] { "planCode", "WL99", "sum", "1000", "insureAge", "30", "year", "25", "cashValue", "900" });
		row("person@mstperson", new String[] { "personID", "P1", "referenceID", "1234567890121", "sex", "M" });
		row("name@mstperson", new String[] { "nameID", "N1", "firstName", "Somchai", "lastName", "Dee", "personID", "P1" });
		policy("80000001", "N1", "WL01", "100000");
		policy("80000002", "N1", "TM05", "300000");
		row("aggregatecv@cardif", new String[] { "idNo", "1234567890121", "CVMAX", "450000", "firstName", "Somchai", "lastName", "Dee" });
		// P2 has no referenceID, and her CSV row below leaves the ID column empty.
		row("person@mstperson", new String[] { "personID", "P2", "sex", "F" });
		row("name@mstperson", new String[] { "nameID", "N2", "firstName", "Somying", "lastName", "Jaidee", "personID", "P2" });
		policy("80000003", "N2", "WL01", "200000");
		row("aggregatecv@cardif", new String[] { "idNo", "X2", "CVMAX", "400000", "firstName", "Somying", "lastName", "Jaidee" });
		write(new File(data, "tmk.csv"), "1,Somchai,Dee,1234567890121,x,1000000\n2,Somying,Jaidee,,x,1000000\n");
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "rte.bl.underwrite.checker.CheckMaxCVForTCLA", "2", "tmk.csv");
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		// run answers the child process's exit code, so 0 means it ended normally.
		assertEquals(0, run(pb));
		// The last column is the policy cash value: 100000 × 500 / 1000 = 50000 for Somchai's
		// WL01, and 200000 × 500 / 1000 = 100000 for Somying's. TM05 adds nothing.
		assertEquals("Somchai,Dee,1234567890121,1500000,50000\nSomying,Jaidee,,1500000,100000\n",
			new String(Files.readAllBytes(new File(data, "tmk_Result.csv").toPath()), "UTF-8"));
	}
}
