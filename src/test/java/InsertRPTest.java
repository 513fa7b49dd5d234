/*
 * Seeds one application of 6710 with a firstPay of 2 and lists its number in no0101.txt. It then
 * runs InsertRP in a separate JVM whose working directory is the data directory. The receipts are
 * read back from orctrl2567, the year of the effectiveDate 25671001.
 */
import static manit.TestData.row;
import static manit.TestData.run;
import static manit.TestData.write;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** InsertRP writes the first-pay receipts of the applications listed in no0101.txt into orctrl of their effective year. */
public class InsertRPTest
{
	@TempDir
	File data;

	@Test
	void firstPayReceiptsGoToTheEffectiveYear() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("appln6710@cunderwrite", new String[] { "applicationNo", "S00000001", "policyNo", "10000001", "rpNo", "000012345678",
			"branch", "001", "planCode", "1001", "lifePremium", "1200", "payDate", "25671001", "effectiveDate", "25671001",
			"mode", "4", "firstPay", "2", "submitNo", "000000000077" });
		write(new File(data, "no0101.txt"), "00000001\n");
		// The child JVM gets masic.data as a -D option and the test's own class path, since the
		// property set above only holds in this JVM.
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "InsertRP");
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		// run returns the child's exit code, and 0 is required; the child's output and errors go
		// to out.txt.
		assertEquals(0, run(pb));
		Mrecord rc = Masic.opens("orctrl2567@receipt");
		String s = "";
		for (boolean b = rc.first(); b; b = rc.next())
			s += rc.get("rpNo") + " " + rc.get("submitBranch") + " " + rc.get("moneyOk") + ";";
		// Two receipts for firstPay 2: each rpNo is the application's rpNo 000012345678 without
		// its leading 0000, followed by 0101 and then 0102.
		assertEquals("123456780101 001 Y;123456780102 001 Y;", s);
	}
}
