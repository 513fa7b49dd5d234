/*
 * Runs two batch programs from their main methods and reads the text each leaves in the working
 * directory. Both programs read tables that rowInOrder fills by position. The tax list must keep
 * the row of the two-letter plan and drop the four-letter one. The PendingConsult log must carry
 * the policy, its post status and the consult date. The finally blocks remove the files and put
 * the standard streams back.
 */
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.rowInOrder;

import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import rte.bl.underwrite.restructure.PendingConsult;

/** Batch programs from their main: padded plan codes and reference numbers read as their values. */
public class TaxCertAndPendingConsultTest
{
	@TempDir
	File data;

	/**
	 * Reads the whole file as UTF-8 text.
	 */
	static String read(File f) throws Exception
	{
		return new String(Files.readAllBytes(f.toPath()), "UTF-8");
	}

	@Test
	void taxListHoldsTheTwoLetterPlans() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		rowInOrder("brafile@commontable", new String[] { "101", "Y", "Bangrak" });
		// The two daily rows differ only in policy number and last value, TN against AB01.
		rowInOrder("daily255505@cunderwrite", new String[] { "001", "O", "28", "101", "10000001", "35", "5505", "000000001", "1", "TN" });
		rowInOrder("daily255505@cunderwrite", new String[] { "001", "O", "29", "101", "10000002", "35", "5505", "000000002", "1", "AB01" });
		File out = new File("taxlist.txt");
		try {
			TaxCertList.main(new String[0]);
			String s = read(out);
			assertTrue(s.startsWith("101;Bangrak") && s.indexOf(";10000001;") > 0 && s.indexOf("10000002") < 0, s);
		}
		finally {
			out.delete();
		}
	}

	@Test
	void pendingConsultLogsThePostStatusOfAPolicy() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		rowInOrder("consult@cunderwrite", new String[] { "P0000001", "25670110", "03", "9000001", "", "", "25670105", "05" });
		rowInOrder("postunderwrt@cunderwrite", new String[] { "00000099", "P0000001", "25670105", "05", "11" });
		// Kept so that any streams PendingConsult installs are replaced before the next test runs.
		PrintStream o = System.out, e = System.err;
		File log = new File("PC_001.log_PendingConsult");
		try {
			PendingConsult.main(new String[] { "PC" });
			// Flushed so that output still buffered reaches the log before it is read.
			System.out.flush();
			// indexOf > 0 also requires the entry not to open the log.
			assertTrue(read(log).indexOf("P0000001 11 25670110") > 0, read(log));
		}
		finally {
			System.setOut(o);
			System.setErr(e);
			log.delete();
			new File("PC_001.err_PendingConsult").delete();
			new File("pending_consult.txt").delete();
		}
	}
}
