package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SearchPay counts, in a due-day band, the records paid after a given day. */
public class SearchPayTest
{
	@TempDir
	File data;

	// band 3 holds the due days from 24 to the month's end: a day-31 due date is counted
	@Test
	void bandThreeCountsDayThirtyOne()
	{
		System.setProperty("masic.data", data.getPath());
		row("dmmaster@cunderwrite", new String[] { "policyNo", "91000001", "channelCode", "901" });
		// Due on day 31, the last day of band 3, which runs from day 24 to the month's end.
		row("dmrpno6701@cunderwrite", new String[] { "policyNo", "91000001", "payPeriod", "020101",
			"dueDate", "25670131", "payDate", "25670205", "status", "P" });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.SearchPay",
			new String[] { "67", "01", "91", "02", "901", "3", "01" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The one record is counted as paid after the given day.
		assertEquals("1", ((Vector) r.value()).elementAt(0));
	}
}
