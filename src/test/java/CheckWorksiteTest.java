/*
 * Opens branch 001 in brafile and adds two new applications paid in the month, then runs
 * CheckWorksite for 256701 with output captured. One application is at branch 001 with a worksite
 * entry; the other is at branch 002 without one. The output must mark T0000001 with a >>> prefix.
 */
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** CheckWorksite marks each new case of the month that was sold at a worksite. */
public class CheckWorksiteTest
{
	@TempDir
	File data;

	@Test
	void aCaseSoldAtAWorksiteIsMarked() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("brafile@commontable", new String[] { "branch", "001", "opened", "Y" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "caseOwnerBranch", "001", "payDate", "25670105", "salesID", "S1" });
		// Branch 002 has no brafile row and this case has no nbworksite row.
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000002", "caseOwnerBranch", "002", "payDate", "25670105" });
		row("nbworksite@cbranch", new String[] { "tempPolicyNo", "T0000001", "worksiteCode", "W01" });
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(b, true, "UTF-8"));
		try {
			CheckWorksite.main(new String[] { "256701" });
		}
		finally {
			System.setOut(old);
		}
		// Only the presence of the marked line is checked; the whole output is the failure
		// message.
		assertTrue(b.toString("UTF-8").contains(">>> T0000001"), b.toString("UTF-8"));
	}
}
