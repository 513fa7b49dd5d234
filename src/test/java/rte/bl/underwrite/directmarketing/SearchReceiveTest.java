package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SearchReceive (through the host) answers the premium sums of each month of the year. */
public class SearchReceiveTest
{
	@TempDir
	File data;

	@Test
	void answersTwelveMonths() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// No rows are written: the answer must still hold one entry per month.
		Result r = manit.rte.RteHost.run("rte.bl.underwrite.directmarketing.SearchReceive", new String[] { "2567", "P001", "01", "0" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals(12, ((Vector) r.value()).size());
	}
}
