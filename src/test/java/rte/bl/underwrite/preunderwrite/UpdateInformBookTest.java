package rte.bl.underwrite.preunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** UpdateInformBook rewrites an inform book and stamps the receive date on the jobs of that book. */
public class UpdateInformBookTest
{
	@TempDir
	File data;

	// a rush job of the application that names another book keeps its date (:174-183)
	@Test
	void theRushJobOfAnotherBookIsNotStamped()
	{
		System.setProperty("masic.data", data.getPath());
		// Book 123456 refers to application 000000001 of 6701, so the job6701 table is the one
		// whose jobs are looked at.
		row("ubook2567@cunderwrite", new String[] { "bookNo", "123456", "referenceNo", "000000001", "yymm", "6701", "section", "2404" });
		// The remark starts with the number of another book, 654321.
		row("job6701@cunderwrite", new String[] { "applicationNo", "000000001", "seqNo", "01", "processNo", "33",
			"remark", "654321 RUSH", "psReceiveDate", "00000000" });
		Vector[] texts = { new Vector(), new Vector(), new Vector(), new Vector() };
		// med holds three empty strings and FALSE.
		Object[] med = { "", "", "", Boolean.FALSE };
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.UpdateInformBook", new Object[] { "2567", "123456", texts, med, "25670110" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord job = Masic.opens("job6701@cunderwrite");
		assertTrue(job.first());
		// The all-zero date is still there, so no receive date was stamped on this job.
		assertEquals("00000000", job.get("psReceiveDate"));
	}
}
