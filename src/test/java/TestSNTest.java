/*
 * Runs TestSN with standard output captured and looks for the COMP line of the policy reached
 * through a compensate ID. Reference 1111111111111 maps to 2222222222222. Its person 00000002 owns
 * name N2, and that name owns in-force policy 10000002.
 */
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** TestSN's compensate pass finds the person of a compensate ID by referenceID and lists that person's policy. */
public class TestSNTest
{
	@TempDir
	File data;

	@Test
	void compensatePassListsTheOtherIDsPolicy() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("compensateid@mstperson", new String[] { "referenceID", "1111111111111", "compensateID", "2222222222222" });
		row("person@mstperson", new String[] { "personID", "00000002", "referenceID", "2222222222222" });
		row("name@mstperson", new String[] { "nameID", "N2", "personID", "00000002" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000002", "planCode", "1001", "nameID", "N2", "policyStatus1", "I" });
		PrintStream out = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		// UTF-8 is used on both sides so that the captured bytes decode as they were printed.
		System.setOut(new PrintStream(b, true, "UTF-8"));
		try {
			TestSN.main(new String[0]);
		}
		finally {
			// Restored before the assertion, so a failure does not leave output redirected.
			System.setOut(out);
		}
		assertTrue(b.toString("UTF-8").contains("COMP : 10000002"), b.toString("UTF-8"));
	}
}
