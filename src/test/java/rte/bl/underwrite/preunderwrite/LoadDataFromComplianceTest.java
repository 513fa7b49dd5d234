package rte.bl.underwrite.preunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;
import static manit.TestData.run;
import static manit.TestData.write;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** LoadDataFromCompliance (main, a child process: it ends with System.exit). */
public class LoadDataFromComplianceTest
{
	@TempDir
	File data;

	// each industrial policy of a listed person is frozen (status N, source 1)
	@Test
	void everyIndustrialPolicyOfThePersonIsFrozen() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("person@mstperson", new String[] { "personID", "P1", "referenceID", "3100000000001", "birthDate", "25230315" });
		row("name@mstperson", new String[] { "nameID", "N1", "personID", "P1", "firstName", "Somchai", "lastName", "Dee" });
		row("indmast@mstpolicy", new String[] { "policyNo", "I0000001", "nameID", "N1", "policyStatus1", "I" });
		row("indmast@mstpolicy", new String[] { "policyNo", "I0000002", "nameID", "N1", "policyStatus1", "I" });
		write(new File(data, "list.csv"), "id,birth,first,last,source\nP1,25230315,Somchai,Dee,1\n");
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "rte.bl.underwrite.preunderwrite.LoadDataFromCompliance", "list.csv");
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		assertEquals(0, run(pb));
		Mrecord ind = Masic.opens("indmast@mstpolicy");
		String st = "";
		for (boolean ok = ind.first(); ok; ok = ind.next())
			st += ind.get("policyStatus1") + ind.get("policyStatus2").trim() + "|";
		ind.close();
		assertEquals("N1|N1|", st);
	}

	// only a person whose stored name matches the list exactly has the policy number in the logged reference
	@Test
	void onlyAnExactNameMatchLogsThePolicyNumber() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		for (int i = 1; i <= 2; i++) {
			row("person@mstperson", new String[] { "personID", "P" + i, "referenceID", "310000000000" + i, "birthDate", "25230315" });
			row("name@mstperson", new String[] { "nameID", "N" + i, "personID", "P" + i, "firstName", "Somchai", "lastName", "Dee" });
			row("ordmast@mstpolicy", new String[] { "policyNo", "1000000" + i, "nameID", "N" + i, "policyStatus1", "I" });
		}
		write(new File(data, "list.csv"), "id,birth,first,last,source\nP1,25230315,Somchai,Dee,1\nP2,25230315,Somchai,Di,1\n");
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "rte.bl.underwrite.preunderwrite.LoadDataFromCompliance", "list.csv");
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		assertEquals(0, run(pb));
		Mrecord l = Masic.opens("laundertrans@amlo");
		String refs = "";
		for (boolean ok = l.first(); ok; ok = l.next())
			refs += l.get("idNo").trim() + "=" + l.get("referenceNo").trim() + "|";
		l.close();
		assertEquals("P1=:10000001|P2=|", refs);
	}
}
