package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Direct marketing reports on tables whose widths come from the values they are compared with. */
public class DMCatalogWidthJobsTest
{
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		// Each test gets a fresh temp directory, and the property is set before any row() call, so
		// every test starts on empty tables.
		System.setProperty("masic.data", data.getPath());
	}

	// shortmsg receiver holds the 10-digit mobile, compared whole with the trimmed phone
	@Test
	void sentSmsOfTheCasesPhoneIsY()
	{
		row("dmdeliver6701@cunderwrite", new String[] { "applicationNo", "670000123", "type", "0", "seqNo", "1", "sendDate", "25670115",
			"sendBy", "1" });
		row("dmapplication6701@cunderwrite", new String[] { "applicationNo", "670000123" });
		row("dmphone6701@cunderwrite", new String[] { "applicationNo", "670000123", "type", "M", "sequence", "1", "phoneNo", "0812345678" });
		// referenceNo begins with the application number 670000123, which ties this message to the
		// delivered case.
		row("shortmsg@cusms", new String[] { "transDate", "25670115", "seqNo", "00001", "receiver", "0812345678",
			"referenceNo", "670000123016701", "smsId", "12345" });
		Vector p = new Vector();
		p.add("25670115");
		p.add("25670115");
		p.add("1");
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.RptNewCaseSendSMS", p);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// Column 5 of the first row is "Y" only when the full 10-digit receiver equals the phone
		// number once trimmed.
		assertEquals("Y", ((String[]) ((Vector) r.value()).elementAt(0))[5]);
	}

	// taxmrate is keyed on the plan as pmrate holds it (4), GetDMSum:57
	@Test
	void dmSumIsReadFromTheTaxRateOfThePlan()
	{
		row("taxmrate@commontable", new String[] { "planCode", "DA", "sex", "1", "payPeriod", "10000", "age", "30", "sum", "150000" });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.GetDMSum", new String[] { "DA", "1", "0", "30", "1" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The sum comes back padded, so it is trimmed and parsed. Leading zeros such as
		// "000150000" still compare as 150000.
		assertEquals("150000", String.valueOf(Integer.parseInt(((String) r.value()).trim())));
	}

	// canceldmpolicy planCode is the 2-letter DM plan compared whole with "DA".."DL"
	@Test
	void cancelledPolicyCountsInItsPlanSlot()
	{
		row("canceldmpolicy@cunderwrite", new String[] { "policyNo", "90000001", "cancelDate", "25670615", "planCode", "DA" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "90000001" });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.GetAmountCheckToMast", new String[] { "256706", "01", "30" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		int[] n = (int[]) r.value();
		// The one cancelled DA policy must count in slot 1 and also in slot 13.
		assertEquals("1 1", n[1] + " " + n[13]);
	}
}
