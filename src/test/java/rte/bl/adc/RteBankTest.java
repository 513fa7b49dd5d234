/*
 * Adds branch 001 of bank 025 through RteBank with action N, then reads bankbranch under key
 * 025001 to check that the Thai tambon name comes back whole, not cut short.
 */
package rte.bl.adc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteBank stores a branch's tambon name beside its amphur and province names. */
public class RteBankTest
{
	@TempDir
	File data;

	@Test
	void newBranchKeepsItsWholeTambonName()
	{
		System.setProperty("masic.data", data.getPath());
		Result r = RteHost.run("rte.bl.adc.RteBank", new String[] { "N", "025", "001", "Branch", "Branch", "1 Road", "Road",
			"\u0e2a\u0e38\u0e23\u0e34\u0e22\u0e27\u0e07\u0e28\u0e4c", "Bang Rak", "Bangkok", "10500" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord b = Masic.opens("bankbranch@adc");
		b.equal("025001");
		assertEquals("\u0e2a\u0e38\u0e23\u0e34\u0e22\u0e27\u0e07\u0e28\u0e4c", b.get("tumbon").trim());
	}
}
