import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Batch jobs that compare or join a padded field: they take it trimmed. */
public class PaddedFieldBatchTest
{
	@TempDir
	File data;

	String out(Runnable job)
	{
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(b, true));
		try {
			job.run();
		} finally {
			System.setOut(old);
		}
		return b.toString();
	}

	// Project280213 (its main): the ME claim and the DD death rider paid in the year are totalled beside the premium
	@Test
	void project280213TotalsTheClaims()
	{
		System.setProperty("masic.data", data.getPath());
		row("dmmaster@cunderwrite", new String[] { "policyNo", "91000001" });
		row("orctrl@receipt", new String[] { "policyNo", "91000001", "payDate", "25670101", "premium", "1800", "currentStatus", "P" });
		row("claim@cclaim", new String[] { "claimType", "A", "mstType", "O", "policyNo", "91000001", "receiveyyyymm", "256701" });
		row("claim@cclaim", new String[] { "claimType", "D", "mstType", "O", "policyNo", "91000001", "receiveyyyymm", "256701" });
		row("oacm6701@cclaim", new String[] { "policyNo", "91000001", "accidentDate", "25661220", "receiveDate", "25670105", "payDate", "25670110" });
		row("orpa6701@cclaim", new String[] { "policyNo", "91000001", "accidentDate", "25661220", "riderType", "ME", "receiveDate", "25670105", "payment", "500" });
		row("dthordo6701@cclaim", new String[] { "policyNo", "91000001", "claimPayDate", "25670120", "receiveDate", "25670105" });
		row("ridordo6701@cclaim", new String[] { "policyNo", "91000001", "riderType", "DD", "receiveDate", "25670105", "riderAmount", "300" });
		String s = out(() -> Project280213.main(new String[] { "2567" }));
		assertTrue(s.endsWith("prm - 1800 300.00 500.00 0\n"), s);
	}
}
