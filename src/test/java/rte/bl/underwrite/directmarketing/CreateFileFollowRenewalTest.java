package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.support.DateInfo;

/** CreateFileFollowRenewal lists the renewals of a channel that are in the follow-up file. */
public class CreateFileFollowRenewalTest
{
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		System.setProperty("masic.data", data.getPath());
		DateInfo.setDefaultDate("25680115");
	}

	@AfterEach
	void tearDown()
	{
		DateInfo.setDefaultDate(null);
	}

	// a card renewal of the channel that is followed up is written to the report, status 1
	@Test
	void aFollowedRenewalIsWritten() throws Exception
	{
		row("ordmast@thailife", new String[] { "policyNo", "90000001", "policyStatus", "I", "dueDate", "25680110", "payPeriod", "0101", "mode", "4", "lifePremium", "500" });
		row("dmmaster@unwmarketmaster", new String[] { "policyNo", "90000001", "paymentType", "1", "payStatus", "P", "channelCode", "TSR" });
		row("dmcreditcard@unwmarketmaster", new String[] { "policyNo", "90000001", "creditNo", "4111111111111111", "requestDate", "10" });
		row("followrenewal@unwmarketmaster", new String[] { "code", "90000001" });
		new CreateFileFollowRenewal().makeReport(new String[] { "unwapp", "rpt001@unwapp", "TSR", "T" });
		Mrecord st = Masic.opens("reportstatus@unwapp");
		st.equal("rpt001@unwapp");
		assertEquals("1", st.get("status").trim());
		assertEquals(true, new String(Files.readAllBytes(new File(data, "unwapp/rpt001").toPath()), "ISO-8859-1").startsWith("90000001"));
	}

	// a search that fails (no policy type given) fails the report instead of reporting no renewals
	@Test
	void aFailedSearchIsNotAnEmptyReport()
	{
		assertThrows(Exception.class, () -> new CreateFileFollowRenewal().makeReport(new String[] { "unwapp", "rpt001@unwapp", "TSR", "" }));
	}
}
