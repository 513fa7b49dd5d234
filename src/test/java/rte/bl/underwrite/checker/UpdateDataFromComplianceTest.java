package rte.bl.underwrite.checker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;
import static manit.TestData.run;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The freeze-list update (UpdateDataFromCompliance, its main in a child JVM: it calls System.exit). */
public class UpdateDataFromComplianceTest
{
	@TempDir
	File data;

	// singleName is held 100 wide; a person of that first name gets the policy flagged N with source 1
	@Test
	void policyOfAFrozenNameIsFlagged() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// Type abc matches the freezeunabc list written next.
		row("freezeunlog@amlo", new String[] { "type", "abc", "seq", "1" });
		row("freezeunabc@amlo", new String[] { "singleName", "Somchai", "seq", "1" });
		row("name@mstperson", new String[] { "nameID", "N000000000001", "firstName", "Somchai" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "nameID", "N000000000001", "policyStatus1", "A" });
		// The child JVM does not see properties set in this one, so masic.data is passed as -D.
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "rte.bl.underwrite.checker.UpdateDataFromCompliance", "1", "FREEZE");
		// Output goes to a file, so an unread pipe never stalls the child.
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		assertEquals(0, run(pb));
		Mrecord o = Masic.opens("ordmast@mstpolicy");
		assertTrue(o.first());
		// The policy status becomes N, the old status keeps the former A, and status 2 records
		// source 1.
		assertEquals("NA1", o.get("policyStatus1") + o.get("oldPolicyStatus1") + o.get("policyStatus2"));
	}
}
