package rte.bl.underwrite.master;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The batch InsertNewCaseToStatement (its main ends with System.exit: run apart). */
public class InsertNewCaseToStatementTest
{
	@TempDir
	File data;

	@Test
	void aUniversalLifeCaseNotIssuedIsPassedOver() throws Exception
	{
		// a UL application of February 2554 with its universallife row, status A (not M)
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "U001", "groups", "UL" });
		row("appln5402@cunderwrite", new String[] { "applicationNo", "000000001", "policyNo", "U0000001", "planCode", "U001",
			"policyDate", "25540201", "status", "A" });
		row("universallife@universal", new String[] { "policyNo", "U0000001" });
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "rte.bl.underwrite.master.InsertNewCaseToStatement");
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		assertEquals(0, manit.TestData.run(pb));
	}
}
