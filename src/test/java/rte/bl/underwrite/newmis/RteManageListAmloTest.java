/*
 * Feeds one person as title, first name, last name, birth date, rating and ID number to the host
 * job, then reads the first line of amlo/riskrateperson.dat.
 */
package rte.bl.underwrite.newmis;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Loading a risk list (RteManageListAmlo through the host): a person rated H is stored with score 250. */
public class RteManageListAmloTest
{
	@TempDir
	File data;

	@Test
	void highRiskPersonScores250() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		ArrayList<String[]> list = new ArrayList<String[]>();
		list.add(new String[] { "Mr", "Somchai", "Dee", "05/03/1990", "H", "3100100000001" });
		manit.rte.RteHost.run("rte.bl.underwrite.newmis.RteManageListAmlo", list);
		String row = Files.readAllLines(new File(data, "amlo/riskrateperson.dat").toPath()).get(0);
		// Field 3 of the "|"-separated line holds the score stored for rating H.
		assertEquals("250", row.split("\\|")[3]);
	}
}
