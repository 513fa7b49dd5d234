package rte.bl.underwrite.newmis;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Lists of an insured's policies: the yellow-card cases of a daily file. */
public class PersonPolicyListsTest
{
	@TempDir
	File data;

	@Test
	void industrialPolicyIsListedWithItsOwnStatus() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("daily256701@cunderwrite", new String[] { "regionCode", "001", "policyType", "I", "policyNo", "I0000001", "yymm", "5501",
			"insuredName", "SOM", "effectiveDate", "25550105" });
		row("indmast@mstpolicy", new String[] { "policyNo", "I0000001", "policyStatus1", "F" });
		row("appln5501@cunderwrite", new String[] { "applicationNo", "000000001", "policyNo", "I0000001", "idNo", "3100000000001" });
		row("yellowindex@cunderwrite", new String[] { "idNo", "3100000000001", "yptr", "Y1" });
		row("yellowinfo@cunderwrite", new String[] { "yptr", "Y1", "claimNo", "EM01" });
		File out = new File("subStandard256701.txt");
		try {
			ReadSubStandard.main(new String[] { "D", "256701" });
			String text = new String(Files.readAllBytes(out.toPath()), "UTF-8");
			assertTrue(text.startsWith("I0000001:SOM ") && text.contains(":25550105:F:EM01 "), text);
		}
		finally {
			out.delete();
		}
	}
}
