package insure;

import static manit.TestData.row;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs that take a plan's commission rate (commsrate@cbranch) and its industrial pay periods. */
public class CommissionRateJobsTest
{
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		System.setProperty("masic.data", data.getPath());
	}

	@AfterEach
	void forget()
	{
		// The catalog is cleared after each test, so rows from one temp dir never serve the next.
		PlanSpec.resetPlan();
	}

	static void main(String job, String[] args) throws Exception
	{
		// CheckMFComm is a batch program of the default package
		Class.forName(job).getMethod("main", String[].class).invoke(null, (Object) args);
	}

	/** Of two industrial rows of one period, the check reports the one not paid at the plan's rate. */
	@Test
	void mfCommissionCheckReportsTheRowPaidOffTheRate() throws Exception
	{
		// Both rows are in one period. 300.00 is 0.3000 of 1000, the plan's rate of 3000. 250.00
		// is not, so only N02 should be reported.
		String[] paid = { "300.00", "250.00" };
		for (int i = 0; i < paid.length; i++)
			row("dsubmit@cbranch", new String[] { "submitNo", "S0000000000" + (i + 1), "rpNo", "R00000000001", "sequenceRpno", "N0" + (i + 1),
				"tempPolicyNo", "T0000001", "planCode", "MF", "payPeriod", "255605", "premium", "1000", "saleBenefit", paid[i],
				"sysDate", "25560420", "currentStatus", "B", "originalStatus", "N", "payStatus", "N", "benefitType", "1" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "effectiveDate", "25560501" });
		row("planspec@insure", new String[] { "planCode", "MF", "policyType", "I" });
		// The rate row covers ages 0 to 99 and policy year 1 only.
		row("commsrate@cbranch", new String[] { "planCode", "MF", "riderType", RiderType.LIFE, "fromDate", "25500101",
			"toDate", "00000000", "fromAge", "0", "toAge", "99", "fromYear", "1", "toYear", "1", "rate", "3000" });
		PlanSpec.resetPlan();
		PrintStream out = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		System.setOut(new PrintStream(b, true));
		try {
			main("CheckMFComm", new String[0]);
		}
		finally {
			System.setOut(out);
			// The check writes one file per status and month into the working directory.
			String[] f = { "B_04", "B_05", "B_06", "P_04", "P_05", "P_06" };
			for (int i = 0; i < f.length; i++)
				new File("CheckComm_" + f[i] + ".txt").delete();
		}
		// period 255605 is the first month of a policy effective 25560501: year 01, rate 0.3000 of 1000
		assertTrue(b.toString().contains("S00000000002;R00000000001;N02;T0000001;MF  ;255605;0101;") && b.toString().contains("Count Record 1"), b.toString());
	}
}
