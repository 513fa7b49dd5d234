/*
 * Seeds a plan in the DMINDPlan group and one policy on that plan, then captures Project4291's
 * output to check how a six-character payPeriod is printed.
 */
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Project4291 prints one line a DM policyholder: policy, name, premium, period/year, mode and address. */
public class Project4291Test
{
	@TempDir
	File data;

	@Test
	void sixCharacterPayPeriodPrintsPeriodAndYear() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "IN86", "groups", "DMINDPlan" });
		// Called after the planspec row is written and before the program runs.
		insure.PlanSpec.resetPlan();
		row("dmmaster@cunderwrite", new String[] { "policyNo", "90000001", "planCode", "IN86" });
		row("indmast@mstpolicy", new String[] { "policyNo", "90000001", "nameID", "N1", "policyStatus1", "I", "contactAddressID", "A1",
			"effectiveDate", "25541201", "payPeriod", "255512" });
		row("name@mstperson", new String[] { "nameID", "N1", "firstName", "Somchai", "lastName", "Dee" });
		row("address@mstperson", new String[] { "addressID", "A1", "address", "1 Road", "tumbon", "100101", "zipCode", "10100" });
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(b, true));
		try {
			// The finally block restores System.out whether or not main throws.
			Project4291.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		// payPeriod 255512 prints as 12/55: the month, then the last two digits of the year.
		assertTrue(b.toString().contains(":12/55 "), b.toString());
	}
}
