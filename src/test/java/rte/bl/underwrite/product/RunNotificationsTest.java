/*
 * Seeds sales limits and fund amounts for two plans and runs RunNotifications in a separate JVM
 * with date 25670301. It then lists the notification rows as plan code followed by type.
 */
package rte.bl.underwrite.product;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;
import static manit.TestData.run;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * RunNotifications notifies a plan whose fund (tlfund actualAmount, 10 wide) has reached 90 % (type
 * 1) or 100 % (type 2) of its sales limit, comparing the amount with M.setlen(x, 10).
 */
public class RunNotificationsTest
{
	@TempDir
	File data;

	@Test
	void fundAt90And100PercentIsNotified() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("determineforsales@cunderwrite", new String[] { "planCode", "PA01", "endDate", "25671231", "max", "1000" });
		row("determineforsales@cunderwrite", new String[] { "planCode", "PA02", "endDate", "25671231", "max", "500" });
		row("tlfund@cunderwrite", new String[] { "planCode", "PA01", "actualAmount", "900" });
		row("tlfund@cunderwrite", new String[] { "planCode", "PA02", "actualAmount", "500" });
		// The child JVM uses the same java binary and class path and gets masic.data as a -D
		// option, because this process's system property does not reach it.
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "rte.bl.underwrite.product.RunNotifications", "25670301");
		// The child's combined output goes to out.txt inside the data directory.
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		assertEquals(0, run(pb));
		Mrecord n = Masic.opens("notifications@cunderwrite");
		String types = "";
		for (boolean b = n.first(); b; b = n.next())
			types += n.get("planCode") + n.get("type") + " ";
		// PA01 at 900 of 1000 is 90 %, giving type 1; PA02 at 500 of 500 is 100 %, giving type 2.
		assertEquals("PA011 PA022 ", types);
	}
}
