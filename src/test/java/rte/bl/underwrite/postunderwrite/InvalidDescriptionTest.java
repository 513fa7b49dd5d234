package rte.bl.underwrite.postunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The invalid rows of a post-underwriting job name their error code's description (invalidinfo@mstlogfile). */
public class InvalidDescriptionTest
{
	@TempDir
	File data;

	static void row(String table, String[] fv)
	{
		Mrecord m = Masic.opens(table);
		m.set(' ');
		for (int i = 0; i < fv.length; i += 2)
			m.set(fv[i], fv[i + 1]);
		m.insert();
	}

	@Test
	void invalidRowCarriesTheCodesDescription()
	{
		System.setProperty("masic.data", data.getPath());
		row("postunderwrt@cunderwrite", new String[] { "employeeID", "0000001", "policyNo", "30000001", "typeOfPolicy", "I", "jobNo", "01" });
		row("masterinvalid@mstlogfile", new String[] { "typeOfPolicy", "I", "policyNo", "30000001", "errorCode", "07", "detail", "sum raised", "okStatus", "N" });
		row("invalidinfo@mstlogfile", new String[] { "errorCode", "07", "description", "sum changed" });
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.GetPostInvalidPolicy", "0000001");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		String[] s = (String[]) ((Vector) r.value()).elementAt(0);
		assertEquals("sum changed", s[1]);
	}
}
