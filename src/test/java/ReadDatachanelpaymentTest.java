import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;
import static manit.TestData.run;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ReadDatachanelpayment (from its main) writes the bank staff of company 066's channel payments, found on distributorEmployee by company and ID. */
public class ReadDatachanelpaymentTest
{
	@TempDir
	File data;

	@Test
	void paymentsListTheBankStaffWhoTookThem() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// compCode and bkEmpID match companyCode and employeeID on the employee row; both are
		// needed for the lookup.
		row("channelpayment@cunderwrite", new String[] { "compCode", "066", "payinNo", "00000001", "bkEmpID", "00001234" });
		row("distributorEmployee@cunderwrite", new String[] { "companyCode", "066", "employeeID", "00001234", "preName", "Mr",
			"firstName", "Somchai", "lastName", "Dee" });
		// the program writes channelpayment.txt in its working directory: run it there
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "ReadDatachanelpayment");
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		// Exit status 0 is required; the console output goes to out.txt in the temp folder.
		assertEquals(0, run(pb));
		// Name fields are space-padded to fixed widths and colon-joined, with no trailing colon,
		// and each line ends with a single LF.
		assertEquals("00001234:Mr                  :Somchai                       :Dee                           \n",
			new String(Files.readAllBytes(new File(data, "channelpayment.txt").toPath()), "UTF-8"));
	}
}
