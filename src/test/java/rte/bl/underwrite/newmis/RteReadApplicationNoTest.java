package rte.bl.underwrite.newmis;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteReadApplicationNo (its main): the cases paid less than ten days before their policy or cancel date. */
public class RteReadApplicationNoTest
{
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		System.setProperty("masic.data", data.getPath());
	}

	// a pay date a few days before, in the month or year before, is counted as days, not as a number difference
	@Test
	void payDateOfThePreviousYearCountsInDays() throws Exception
	{
		row("daily256701@cunderwrite", new String[] { "policyType", "O", "policyDate", "03", "policyNo", "P0000001", "payDate", "25661228" });
		row("refuse@cunderwrite", new String[] { "cancelDate", "25670102", "status", "A", "refuseId", "R000001", "payDate", "25661230" });
		PrintStream out = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		System.setOut(new PrintStream(b, true, "UTF-8"));
		try {
			RteReadApplicationNo.main(new String[] { "2567" });
		}
		finally {
			System.setOut(out);
		}
		String s = b.toString("UTF-8");
		assertTrue(s.contains("count daily >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>1") && s.contains("count refuse >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>1"), s);
	}
}
