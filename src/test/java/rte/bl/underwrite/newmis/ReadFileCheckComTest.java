package rte.bl.underwrite.newmis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;
import static manit.TestData.run;
import static manit.TestData.write;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * ReadFileCheckCom (its main, run where the benefit files are) deletes the diffapprove row of a
 * policy that the old benefit file holds and the current one no longer does.
 */
public class ReadFileCheckComTest
{
	@TempDir
	File data;

	@Test
	void droppedPolicyLosesItsDiffApprove() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// Plan X1 is in the group the job checks; the benefit line below names X1.
		row("planspec@insure", new String[] { "planCode", "X1", "groups", "PlanCommissionAdjustBySum" });
		row("diffapprove@cunderwrite", new String[] { "policyDate", "25670115", "codeL", "123", "policyNo", "P0000001", "diffPrem", "100" });
		// The current benefit file is empty, so P0000001 is only in the old one.
		write(new File(data, "benefit25670115.sav"), "");
		// Colon-separated: policy P0000001 second, plan X1 fifth, codeL 123 sixth, matching the
		// diffapprove row.
		write(new File(data, "benefit25670115Old.sav"), "01:P0000001:a:b:X1:123\n");
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "rte.bl.underwrite.newmis.ReadFileCheckCom", "25670115");
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		// The exit code is not checked; the outcome is read from the table file.
		run(pb);
		// Once the row is deleted, diffapprove.dat has no lines left.
		assertEquals(0, Files.readAllLines(new File(data, "cunderwrite/diffapprove.dat").toPath()).size());
	}
}
