/*
 * Seeds one policy in giocancerpolicy and one remark row for it in department 02, then builds
 * ChangeGIOCancerRemark. The constructor does the work with no further call. The first remark row
 * is read back: sequence 001 must stay, and the message's wording must be replaced while its tail
 * after the shared phrase is kept.
 */
package rte.bl.underwrite.postunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ChangeGIOCancerRemark: the Rider Offer remarks of the GIO cancer policies get the new wording. */
public class GioCancerRemarkTest
{
	@TempDir
	File data;

	@Test
	void riderOfferRemarkIsRewrittenWhole() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("giocancerpolicy@cunderwrite", new String[] { "policyNo", "P0000001" });
		row("remark@mstpolicy", new String[] { "policyNo", "P0000001", "department", "02", "sequence", "001",
				"message", "ลูกค้าได้รับสิทธิ์ Rider Offer ณ วันที่ 01/12/2567 - 31/01/2568" });
		new ChangeGIOCancerRemark();
		Mrecord r = Masic.opens("remark@mstpolicy");
		r.first();
		// Sequence and trimmed message are joined with one space.
		assertEquals("001 ผอป.ตอบรับโครงการ Northwind Cancer Care ณ วันที่ 01/12/2567 - 31/01/2568",
				r.get("sequence") + " " + r.get("message").trim());
	}
}
