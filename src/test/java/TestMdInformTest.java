/*
 * Builds an application through InsertQueueProcessTest and adds three underwriting limits. It then
 * runs TestMdInform through RteHost with month 6912 and the application number, and checks the
 * medical table that the result names.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import rte.bl.underwrite.queue.InsertQueueProcessTest;

/** TestMdInform: an application over the medical sum marks the insured's required medical group. */
public class TestMdInformTest
{
	@TempDir
	File data;

	@Test
	void medicalGroupOverTheSumIsMarkedForTheInsured()
	{
		InsertQueueProcessTest.application(data, "P001", "");
		// The medical sum and group G1's own sum are both 300000, and G1 is listed as Blood.
		row("unwlimit@insure", new String[] { "rule", "medicalSum", "value", "300000" });
		row("unwlimit@insure", new String[] { "rule", "medicalGroups", "value", "G1=Blood" });
		row("unwlimit@insure", new String[] { "rule", "medicalGroupG1", "value", "300000" });
		Result r = RteHost.run("TestMdInform", new String[] { "6912", "A00000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// Element 1 of the result is the name of the table to open. Its row keyed IG1 must have
		// inTable Y.
		Mrecord md = Masic.opens((String) ((Vector) r.value()).elementAt(1));
		md.equal("IG1");
		assertEquals("Y", md.get("inTable"));
	}
}
