/*
 * Runs PrintCalendar in a separate JVM over one DM policy with its master, name and address rows.
 * It checks the fixed-length mailing file written in the data directory. The first test checks
 * that the policy's record is written. The second puts three records' worth of zero bytes in the
 * file first, then checks that the run leaves a single 188-byte record, so the file is replaced
 * rather than appended to.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;
import static manit.TestData.run;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** PrintCalendar (its main, in a folder of its own) writes the calendar mailing of DM policies from a temp file that lists zipCode twice. */
public class PrintCalendarTest
{
	@TempDir
	File data;

	@Test
	void policyIsWrittenToTheMailingFile() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// Both tests seed the same rows: the DM policy, its master, and the name and address that
		// nameID and contactAddressID point to.
		row("dmmaster@cunderwrite", new String[] { "policyNo", "90000001", "planCode", "TA", "approveDate", "25560101" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "90000001", "policyStatus1", "I", "nameID", "N000000000001",
			"contactAddressID", "A000000000001", "payPeriod", "0101", "effectiveDate", "25560101" });
		row("name@mstperson", new String[] { "nameID", "N000000000001", "firstName", "Somchai", "lastName", "Dee" });
		row("address@mstperson", new String[] { "addressID", "A000000000001", "address", "N12", "zipCode", "10110" });
		// No arguments are given; the child runs from the temp folder so that
		// PrintCalendar_188.dat is created there.
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "PrintCalendar");
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		assertEquals(0, run(pb));
		File f = new File(data, "PrintCalendar_188.dat");
		// If the file is missing, the child's output is shown as the reason.
		assertTrue(f.exists(), new String(Files.readAllBytes(new File(data, "out.txt").toPath())));
		// Read as TIS-620; the record begins with the policy number.
		assertTrue(new String(Files.readAllBytes(f.toPath()), "TIS-620").startsWith("90000001"));
	}

	@Test
	void rerunLeavesNoRecordOfTheEarlierRun() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("dmmaster@cunderwrite", new String[] { "policyNo", "90000001", "planCode", "TA", "approveDate", "25560101" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "90000001", "policyStatus1", "I", "nameID", "N000000000001",
			"contactAddressID", "A000000000001", "payPeriod", "0101", "effectiveDate", "25560101" });
		row("name@mstperson", new String[] { "nameID", "N000000000001", "firstName", "Somchai", "lastName", "Dee" });
		row("address@mstperson", new String[] { "addressID", "A000000000001", "address", "N12", "zipCode", "10110" });
		// 564 zero bytes, three records of 188, stand in the file before the run.
		Files.write(new File(data, "PrintCalendar_188.dat").toPath(), new byte[188 * 3]);
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "PrintCalendar");
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		assertEquals(0, run(pb));
		// Exactly one 188-byte record remains after the run.
		assertEquals(188, new File(data, "PrintCalendar_188.dat").length());
	}
}
