/*
 * Runs UpdateForwardRemark through RteHost on one region_forwardapp row in a temp data directory.
 * It then reads that row back and checks that the whole 149-character remark was stored. The
 * parameters follow the row's key fields: region, year, book number and temp policy number, then
 * the remark.
 */
package rte.bl.underwrite.urte;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** UpdateForwardRemark through the host keeps a remark of up to the 200 characters it accepts. */
public class UpdateForwardRemarkTest
{
	@TempDir
	File data;

	@Test
	void aLongRemarkIsKeptWhole() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("region_forwardapp@cunderwrite", new String[] { "regionCode", "R01", "yyyy", "2567", "bookNo", "000123", "tempPolicyNo", "T0000001" });
		StringBuffer remark = new StringBuffer();
		// Each pass adds ten characters, such as "remark 03 " or "remark 12 ", so 15 passes give
		// 150; trim drops the final space before the comparison.
		for (int i = 0; i < 15; i++)
			remark.append("remark ").append(i < 10 ? "0" : "").append(i).append(' ');
		Result r = RteHost.run("rte.bl.underwrite.urte.UpdateForwardRemark", new String[] { "R01", "2567", "000123", "T0000001", remark.toString() });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord m = Masic.opens("region_forwardapp@cunderwrite");
		m.first();
		assertEquals(remark.toString().trim(), m.get("remark").trim());
	}
}
