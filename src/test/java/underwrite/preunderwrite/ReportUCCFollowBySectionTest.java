package underwrite.preunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The UCC follow-up report of a section reads one row per UCC: name, position, count, FYI, Res., Call and the day buckets. */
public class ReportUCCFollowBySectionTest
{
	@TempDir
	File data;

	@Test
	void eachRowStartsWithTheUccNamePositionAndCount()
	{
		// underwriter 0000001 of section 1111 sent one application to UCC 0000002 (position 10) for information in 256701
		System.setProperty("masic.data", data.getPath());
		row("employee@cunderwrite", new String[] { "employeeNo", "0000001", "section", "1111", "firstName", "UNW" });
		row("employee@cunderwrite", new String[] { "employeeNo", "0000002", "section", "2222", "firstName", "UCC", "position", "10" });
		row("ucctran@cunderwrite", new String[] { "underwriter", "0000001", "applicationNo", "000000001", "inYYMM", "6701", "seqNo", "01",
			"ucc", "0000002" });
		row("job6701@cunderwrite", new String[] { "applicationNo", "000000001", "seqNo", "01", "processNo", "U1", "sendDate", "25670105" });
		// The report leaves these files in the working directory, named from the section and
		// month. They are deleted in finally so a failed assertion leaves none behind.
		File out = new File("ucc1111_256701.txt"), out2 = new File("1111_256701.txt");
		try {
			ReportUCCFollowBySection r = new ReportUCCFollowBySection("256701", "1111");
			String[] rec = (String[]) r.v.elementAt(0);
			// The name is trimmed because it comes padded. The one application sent for
			// information gives 001 as both the count and the FYI column.
			assertEquals("UCC/10/001/001", rec[1].trim() + "/" + rec[2] + "/" + rec[3] + "/" + rec[4]);
		} finally {
			out.delete();
			out2.delete();
		}
	}
}
