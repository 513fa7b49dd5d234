package rte.bl.underwrite.laser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** TskImageVector through the host lists the day's policies of an image server that have no image yet. */
public class TskImageVectorTest
{
	@TempDir
	File data;

	@Test
	void imagedPolicyIsNotListedAgain()
	{
		System.setProperty("masic.data", data.getPath());
		// 10000001 and 10000002 are both on server 3 (policyNo mod 6000 starts with 4)
		row("daily256701@cunderwrite", new String[] { "policyType", "O", "policyDate", "15", "policyNo", "10000001" });
		row("daily256701@cunderwrite", new String[] { "policyType", "O", "policyDate", "15", "policyNo", "10000002" });
		// Only 10000001 has an image row, so only 10000002 is listed.
		row("updatePNG@imagePNG2", new String[] { "policyNo", "10000001", "createDate", "25670116" });
		// Day 15 in file daily256701 matches the date 25670115; "3" is the server.
		Result r = RteHost.run("rte.bl.underwrite.laser.TskImageVector", new String[] { "L", "O", "25670115", "3" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals(1, ((Vector) r.value()).size());
	}
}
