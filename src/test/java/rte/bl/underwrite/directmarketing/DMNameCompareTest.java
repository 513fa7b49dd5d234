package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Direct-marketing jobs that take an insured's padded first and last names (T 30 each). */
public class DMNameCompareTest
{
	@TempDir
	File data;

	@AfterEach
	void today()
	{
		System.clearProperty("rundate");
	}

	// SMSApproveMarket (its main): the approval SMS of yesterday's case names the seller by both names
	@Test
	void approvalSmsCarriesTheWholeName()
	{
		System.setProperty("masic.data", data.getPath());
		System.setProperty("rundate", "25670315");
		row("dmapplication6703@cunderwrite", new String[] { "applicationNo", "000000001", "policyNo", "10000001", "effectiveDate", "25670314",
			"approve", "A", "firstName", "Somchai", "lastName", "Jaidee", "branch", "001" });
		row("dmmaster@cunderwrite", new String[] { "policyNo", "10000001", "mobilePhone", "0812345678" });
		row("seqno@cusms", new String[] { "transDate", "25670315", "seqNo", "00001" });
		SMSApproveMarket.main(new String[0]);
		Mrecord s = Masic.opens("shortmsg@cusms");
		assertTrue(s.first());
		assertEquals("Somchai Jaidee", s.get("salesName").trim());
	}

	// SearchDupByName through the host: an ordinary insured by full name, an industrial one by first name alone
	@Test
	void duplicatesFoundByNameInOrdinaryAndByFirstName()
	{
		System.setProperty("masic.data", data.getPath());
		row("name1ord@thailife", new String[] { "policyNo", "10000001", "lastName", "Jaidee", "firstName", "Somchai" });
		row("ordmast@thailife", new String[] { "policyNo", "10000001" });
		row("name1ind@thailife", new String[] { "lastName", "", "firstName", "Somsri", "policyNo", "20000001" });
		row("indmast@thailife", new String[] { "policyNo", "20000001" });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.SearchDupByName", new String[] { "O", "Somchai", "Jaidee", "1" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals(1, ((Vector) r.value()).size());
		r = RteHost.run("rte.bl.underwrite.directmarketing.SearchDupByName", new String[] { "I", "Somsri", "", "1" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals(1, ((Vector) r.value()).size());
	}
}
