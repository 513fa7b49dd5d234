package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeFalse;
import static org.junit.jupiter.api.Assumptions.assumeTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SearchT3 (through the host) totals the first-year premiums of a plan and channel over three months. */
public class SearchT3Test
{
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		System.setProperty("masic.data", data.getPath());
	}

	// an empty PA list leaves no policy out and the search still runs
	@Test
	void emptyPAListIsSearched() throws Exception
	{
		// the job reads its PA list at this fixed path: write it only where there is none, and take
		// away the file and every folder made for it
		File pa = new File("/g/rte/bl/underwrite/directmarketing/PA.txt");
		assumeFalse(pa.exists());
		Vector made = new Vector();
		for (File d = pa.getParentFile(); !d.exists(); d = d.getParentFile())
			made.addElement(d);
		row("dmapplication6701@unwmarkettrans", new String[] { "policyNo", "90000001", "planCode", "DT", "effectiveDate", "25670115" });
		row("ordmast@thailife", new String[] { "policyNo", "90000001", "policyStatus", "I" });
		row("dmmaster@unwmarketmaster", new String[] { "policyNo", "90000001", "channelCode", "901", "approveDate", "25670115" });
		row("orctrl@receipt", new String[] { "rpNo", "R0000001", "policyNo", "90000001", "payPeriod", "0101", "payDate", "25670115", "premium", "4200", "currentStatus", "P" });
		try {
			assumeTrue(pa.getParentFile().mkdirs() || pa.getParentFile().isDirectory());
			Files.write(pa.toPath(), new byte[0]);
			Result r = RteHost.run("rte.bl.underwrite.directmarketing.SearchT3", new Object[] { "256701", new String[] { "DT  " }, "901", "", "25671231" });
			assertEquals(0, r.status(), String.valueOf(r.value()));
			assertEquals("4200", r.value());
		}
		finally {
			pa.delete();
			for (int i = 0; i < made.size(); i++)
				((File) made.elementAt(i)).delete();
		}
	}
}
