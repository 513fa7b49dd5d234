/*
 * Seeds an in-force policy and a dmmaster row with its mobile number. It runs SearchForAddSendSMS
 * with "2" and a six-field request, then checks the status and two fields of the request it
 * returns.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static manit.TestData.row;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SearchForAddSendSMS (through the host) builds the SMS request of a DM policy. */
public class SearchForAddSendSMSTest
{
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		System.setProperty("masic.data", data.getPath());
	}

	// a status other than "0" or "1" still answers the request it built
	@Test
	void anyInsertStatusAnswersTheRequest()
	{
		row("ordmast@mstpolicy", new String[] { "policyNo", "90000001", "branch", "801", "policyStatus1", "I" });
		row("dmmaster@cunderwrite", new String[] { "policyNo", "90000001", "mobilePhone", "0811111111" });
		// The request fields are the policy, 256701, "01", the message text, "5" and "0".
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.SearchForAddSendSMS",
			new Object[] { "2", new String[] { "90000001", "256701", "01", "hello", "5", "0" } });
		// Checking for null first makes a missing result fail here, rather than with a
		// NullPointerException on status.
		assertNotNull(r);
		assertEquals(1, r.status(), String.valueOf(r.value()));
		// The value is a String[]. d[1] must be the message text and d[3] must be DM05.
		String[] d = (String[]) r.value();
		assertEquals("hello DM05", d[1] + " " + d[3]);
	}
}
