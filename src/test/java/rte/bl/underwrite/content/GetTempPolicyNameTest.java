package rte.bl.underwrite.content;

import static manit.TestData.row;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class GetTempPolicyNameTest
{
	@TempDir
	File data;

	/** A number not in nbinsured gives no name, also when the same task found another one before. */
	@Test
	void unknownNumberAfterAKnownOneGivesNoName()
	{
		System.setProperty("masic.data", data.getPath());
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001", "firstName", "Somsri", "lastName", "Dee" });
		GetTempPolicyName task = new GetTempPolicyName();
		assertEquals("Somsri Dee", ((String) task.execute("T0000001").value()).trim());
		assertEquals("", task.execute("T9999999").value());
	}
}
