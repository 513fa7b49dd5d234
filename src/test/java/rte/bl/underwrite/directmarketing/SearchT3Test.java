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
		// Each test points the store at its own temporary folder, so rows from one test never
		// reach another.
		System.setProperty("masic.data", data.getPath());
	}

	// the job reads its PA list at this fixed path: write it only where there is none, and take
	// away the file and every folder made for it
	Result search(String paList) throws Exception
	{
		// The path is absolute and outside the temporary folder, so a file already there is not
		// this test's to touch.
		File pa = new File("/g/rte/bl/underwrite/directmarketing/PA.txt");
		// An existing PA list skips the test rather than be overwritten and then deleted.
		assumeFalse(pa.exists());
		Vector made = new Vector();
		// Collects each missing ancestor, nearest first, so the finally block removes child
		// folders before their parents; File.delete fails on a folder that is not empty.
		for (File d = pa.getParentFile(); !d.exists(); d = d.getParentFile())
			made.addElement(d);
		try {
			// mkdirs answers false when the folder already exists, and isDirectory covers that
			// case; any other failure skips the test.
			assumeTrue(pa.getParentFile().mkdirs() || pa.getParentFile().isDirectory());
			Files.write(pa.toPath(), paList.getBytes());
			return RteHost.run("rte.bl.underwrite.directmarketing.SearchT3", new Object[] { "256701", new String[] { "DT  " }, "901", "", "25671231" });
		}
		finally {
			// The file goes first, so the deepest folder made is empty when its turn comes.
			pa.delete();
			for (int i = 0; i < made.size(); i++)
				((File) made.elementAt(i)).delete();
		}
	}

	/**
	 * Only addressType "1" adds the policy, master and receipt rows; another address row adds an
	 * application row alone. Policy i pays i thousand, so policy 1 pays 1000 and policy 2 pays
	 * 2000.
	 */
	void policy(int i, String applicationNo, String addressType)
	{
		row("dmapplication6701@unwmarkettrans", new String[] { "applicationNo", applicationNo, "addressType", addressType, "policyNo", "9000000" + i, "planCode", "DT", "effectiveDate", "25670115" });
		if (!addressType.equals("1"))
			return;
		row("ordmast@thailife", new String[] { "policyNo", "9000000" + i, "policyStatus", "I" });
		row("dmmaster@unwmarketmaster", new String[] { "policyNo", "9000000" + i, "channelCode", "901", "approveDate", "25670115" });
		row("orctrl@receipt", new String[] { "rpNo", "R000000" + i, "policyNo", "9000000" + i, "payPeriod", "0101", "payDate", "25670115", "premium", i + "000", "currentStatus", "P" });
	}

	// an empty PA list leaves no policy out and the search still runs
	@Test
	void emptyPAListIsSearched() throws Exception
	{
		policy(1, "A1", "1");
		Result r = search("");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// Only policy 1 is present, so the total is its 1000.
		assertEquals("1000", r.value());
	}

	// an application with two address rows is counted once, and not again with the next policy
	@Test
	void applicationWithTwoAddressRows() throws Exception
	{
		policy(1, "A1", "1");
		policy(1, "A1", "2");
		policy(2, "A2", "1");
		// The list names a policy absent from the data, so none is left out: 1000 + 2000 = 3000,
		// with A1 counted once.
		Result r = search("99999999\n");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals("3000", r.value());
	}
}
