/*
 * Each of the three tests seeds a UL plan, applications and universallife rows, then launches the
 * batch in a child JVM. The child gets masic.data as a -D option and the temp directory as its
 * working directory. The test waits for exit status 0, reads the log file whose name starts with
 * insertNewCaseToULStatement, and searches it for one expected line.
 */
package rte.bl.underwrite.master;

import static manit.TestData.row;
import static manit.TestData.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** InsertNewCaseToStatement (its main ends with System.exit: run apart) puts a new UL case's cost of insurance and policy fee on the statement. */
public class InsertNewCaseToStatementTest
{
	/**
	 * Not static, so each test gets a fresh directory and sees none of the other tests' rows.
	 */
	@TempDir
	File data;

	// a UL application not issued (status A) is passed over, and the issued one after it reaches its fee line
	@Test
	void theFeeLineIsReachedPastACaseNotIssued() throws Exception
	{
		// This sets the directory only for the rows written in this JVM; the child receives its
		// own -D option below.
		System.setProperty("masic.data", data.getPath());
		// groups UL is what marks plan U001 as a UL plan for the batch.
		row("planspec@insure", new String[] { "planCode", "U001", "groups", "UL" });
		// The application with status A comes first, and its policy U0000001 has a universallife
		// row too.
		row("appln5402@cunderwrite", new String[] { "applicationNo", "000000001", "policyNo", "U0000001", "planCode", "U001",
			"policyDate", "25540201", "status", "A" });
		row("universallife@universal", new String[] { "policyNo", "U0000001" });
		// The issued case has effective date 25540101, which is the date the fee line should show.
		row("appln5402@cunderwrite", new String[] { "applicationNo", "000000002", "policyNo", "10000001", "planCode", "U001",
			"policyDate", "25540101", "effectiveDate", "25540101", "status", "M" });
		row("universallife@universal", new String[] { "policyNo", "10000001" });
		// The child uses the same java binary and class path, so it finds the batch and the manit
		// classes. The batch runs apart because its main calls System.exit, which would end the
		// test JVM.
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "rte.bl.underwrite.master.InsertNewCaseToStatement");
		// The working directory is the temp directory, so the batch's log lands where the loop
		// below lists files. Both output streams go to out.txt.
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		assertEquals(0, run(pb));
		String log = "";
		// If several files match, the last one listed wins; if none match, log stays empty and the
		// assertion prints nothing.
		for (File f : data.listFiles())
			if (f.getName().startsWith("insertNewCaseToULStatement"))
				log = new String(Files.readAllBytes(f.toPath()), "UTF-8");
		// The trailing space keeps 25540101 from matching as the start of a longer value.
		assertTrue(log.indexOf("Insert PolicyFEE RP - 25540101 ") >= 0, log);
	}

	// after a case of the month reaches its fee line, the next issued case of that month reaches its own
	@Test
	void eachIssuedCaseOfTheMonthReachesItsFeeLine() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "U001", "groups", "UL" });
		// For i = 1 and 2 this gives applications 000000001 and 000000002, policies 10000001 and
		// 10000002, and dates 25540101 and 25540102, all in one month.
		for (int i = 1; i <= 2; i++) {
			row("appln5402@cunderwrite", new String[] { "applicationNo", "00000000" + i, "policyNo", "1000000" + i, "planCode", "U001",
				"policyDate", "2554010" + i, "effectiveDate", "2554010" + i, "status", "M" });
			row("universallife@universal", new String[] { "policyNo", "1000000" + i });
		}
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "rte.bl.underwrite.master.InsertNewCaseToStatement");
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		assertEquals(0, run(pb));
		String log = "";
		for (File f : data.listFiles())
			if (f.getName().startsWith("insertNewCaseToULStatement"))
				log = new String(Files.readAllBytes(f.toPath()), "UTF-8");
		// The second case's date, 25540102, must appear on a fee line.
		assertTrue(log.indexOf("Insert PolicyFEE RP - 25540102 ") >= 0, log);
	}

	// the cost of insurance is the limit table's ulCOI figure of the insured's sex, then age
	@Test
	void theCostOfInsuranceIsReadBySexThenAge() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "U001", "groups", "UL" });
		// The rule name is ulCOI, then sex M, then age 35, matching the application's sex and
		// insureAge below.
		row("unwlimit@insure", new String[] { "rule", "ulCOIM35", "planCode", "U001", "value", "123" });
		row("appln5402@cunderwrite", new String[] { "applicationNo", "000000001", "policyNo", "10000001", "planCode", "U001",
			"policyDate", "25540101", "effectiveDate", "25540101", "status", "M", "sex", "M", "insureAge", "35" });
		row("universallife@universal", new String[] { "policyNo", "10000001" });
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "rte.bl.underwrite.master.InsertNewCaseToStatement");
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		assertEquals(0, run(pb));
		String log = "";
		for (File f : data.listFiles())
			if (f.getName().startsWith("insertNewCaseToULStatement"))
				log = new String(Files.readAllBytes(f.toPath()), "UTF-8");
		// The table value 123 is expected in the log as 12300.
		assertTrue(log.indexOf("Insert COI RP = 25540101 12300 ") >= 0, log);
	}
}
