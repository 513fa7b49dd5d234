import static manit.TestData.row;
import static manit.TestData.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import utility.support.DateInfo;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ProjectCriteriaUpSell lists the "91" policyholders of 45 to 55 with a mobile phone who pass the checks. */
public class ProjectCriteriaUpSellTest
{
	@TempDir
	File data;

	String read(String file) throws Exception
	{
		return new String(Files.readAllBytes(new File(data, file).toPath()), "UTF-8");
	}

	// Somchai Dee, 50, of a branch 801 policy with a mobile phone, through main after the rows a case writes: condition 1's lines
	String condition1() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		String year = String.valueOf(Integer.parseInt(DateInfo.sysDate().substring(0, 4)) - 50);
		row("ordmast@mstpolicy", new String[] { "policyNo", "91000001", "nameID", "N1", "policyStatus1", "I", "branch", "801",
			"contactAddressID", "A1" });
		row("name@mstperson", new String[] { "nameID", "N1", "personID", "P1", "firstName", "Somchai", "lastName", "Dee" });
		row("person@mstperson", new String[] { "personID", "P1", "referenceID", "1111111111111", "birthDate", year + "0101" });
		row("address@mstperson", new String[] { "addressID", "A1", "address", "1 Road" });
		row("telephone@mstperson", new String[] { "addressID", "A1", "phoneType", "M", "phoneNo", "0812345678" });
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "ProjectCriteriaUpSell");
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		assertEquals(0, run(pb));
		return read("condition1_bangkok.csv") + read("condition1_country.csv");
	}

	// a person on the bankruptcy list by name only is left out of campaign 1
	@Test
	void bankruptByNameIsLeftOut() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("bankruptcy@mstperson", new String[] { "firstName", "Somchai", "lastName", "Dee", "idNo", "2222222222222" });
		assertEquals("", condition1());
	}

	// a person with no branch 801-803 policy is left out, and the run goes on to write every file
	@Test
	void personWithoutBranchPolicyDoesNotStopTheRun() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		String year = String.valueOf(Integer.parseInt(DateInfo.sysDate().substring(0, 4)) - 50);
		row("ordmast@mstpolicy", new String[] { "policyNo", "91000001", "nameID", "N1", "policyStatus1", "I", "branch", "101",
			"contactAddressID", "A1" });
		row("name@mstperson", new String[] { "nameID", "N1", "personID", "P1", "firstName", "Somchai", "lastName", "Dee" });
		row("person@mstperson", new String[] { "personID", "P1", "referenceID", "1111111111111", "birthDate", year + "0101" });
		row("address@mstperson", new String[] { "addressID", "A1", "address", "1 Road" });
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "ProjectCriteriaUpSell");
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		assertEquals(0, run(pb));
		assertEquals("", read("condition1_bangkok.csv") + read("condition2_country_PA.csv"));
	}

	// a closed insolvency row of the person's ID does not flag them on the next person's row
	@Test
	void closedInsolvencyIsNotTakenFromAnotherPerson() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("insolventpeople@srvservice", new String[] { "status", "C", "idNo", "1111111111111", "firstName", "Somchai" });
		row("insolventpeople@srvservice", new String[] { "status", "A", "idNo", "3333333333333", "firstName", "Other" });
		assertTrue(condition1().contains("Somchai"));
	}

	// a person on the AMLO list after another of the same first name is left out
	@Test
	void amloListedAfterAnotherOfTheSameFirstNameIsLeftOut() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		for (String last : new String[] { "Aaa", "Dee" })
			row("checklaunder@cunderwrite", new String[] { "type", "N", "firstName", "Somchai", "lastName", last });
		assertEquals("", condition1());
	}
}
