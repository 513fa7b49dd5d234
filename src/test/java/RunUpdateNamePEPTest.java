import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.write;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * RunUpdateNamePEP 1 loads a list of names as type P rows of checklaunder, with name80 the letters
 * of the first and last name run together (RunUpdateNamePEP:54), the value key 4 is searched by.
 */
public class RunUpdateNamePEPTest
{
	@TempDir
	File data;

	@Test
	void name80HoldsTheWholeName() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		File list = new File(data, "pep.csv");
		// Fields are title;first;last, split on semicolons.
		write(list, "Mr.;Somchaiyaporn;Jaidee-Makmak\n");
		RunUpdateNamePEP.main(new String[] { "1", list.getPath() });
		Mrecord c = Masic.opens("checklaunder@cunderwrite");
		assertTrue(c.equal("P"));
		// The title and the hyphen are left out, leaving only the 25 letters of first and last
		// name.
		assertEquals("SomchaiyapornJaideeMakmak", c.get("name80").trim());
	}
}
