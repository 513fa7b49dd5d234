/*
 * Runs Project4054 over one DM policy effective 15 December 2554, seeded with its master, address,
 * name and receipt rows. It captures System.out to check that the policy is printed under month
 * 12.
 */
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Project4054 prints the chosen "9" policies month by month of their effective date. */
public class Project4054Test
{
	@TempDir
	File data;

	@Test
	void decemberPolicyIsPrinted() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("dmmaster@cunderwrite", new String[] { "policyNo", "90000001", "effectiveDate", "25541215", "referenceNo", "5512000000001" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "90000001", "policyStatus1", "I", "mode", "1", "nameID", "N1", "contactAddressID", "A1",
			"effectiveDate", "25541215", "payDate", "25550201", "payPeriod", "0201" });
		row("address@mstperson", new String[] { "addressID", "A1", "address", "1 Road", "tumbon", "100101" });
		row("name@mstperson", new String[] { "nameID", "N1", "firstName", "Somchai", "lastName", "Dee" });
		row("orctrl@receipt", new String[] { "rpNo", "R1", "policyNo", "90000001", "payPeriod", "0201", "premium", "20000" });
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(b, true));
		try {
			// System.out is restored in finally, so an exception does not leave later output in
			// the buffer.
			Project4054.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		// The month of effectiveDate 25541215 is 12, and it is printed before the policy number.
		assertTrue(b.toString().contains("12:90000001:"), b.toString());
	}
}
