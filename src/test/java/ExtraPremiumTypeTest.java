import static manit.TestData.row;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import insure.RiderType;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs that find a policy's extra premium (extrapremium@mstpolicy) by its 3-character type. */
public class ExtraPremiumTypeTest
{
	@TempDir
	File data;

	/** The BAY list shows the EM rate and extra premium of a policy with an extra on its life cover. */
	@Test
	void bayListShowsTheLifeExtra()
	{
		System.setProperty("masic.data", data.getPath());
		// Reset before the run so no rider spec left by another test is used.
		insure.RiderSpec.resetRider();
		row("daily255610@cunderwrite", new String[] { "regionCode", "805", "policyType", "O", "policyDate", "15", "branch", "001",
			"policyNo", "P0000001", "planCode", "OR01", "extraPremium", "Y", "totalPremium", "1500" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "P0000001", "planCode", "OR01", "class", "S" });
		// RiderType.LIFE gives the same 3-character type the job looks up.
		row("extrapremium@mstpolicy", new String[] { "policyNo", "P0000001", "extraType", RiderType.LIFE, "startYear", "01",
			"extraPremium", "300", "emRate", "05.0" });
		PrintStream out = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		System.setOut(new PrintStream(b, true));
		try {
			// Month 255610 matches the daily table.
			BAYPolicy.main(new String[] { "255610" });
		}
		finally {
			System.setOut(out);
		}
		// Policy, class, padded EM rate, eight-digit extra premium, nine-digit total premium.
		assertTrue(b.toString().contains("P0000001:S:05.0  :00000300:000001500"), b.toString());
	}
}
