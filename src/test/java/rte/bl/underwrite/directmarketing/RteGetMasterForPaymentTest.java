/*
 * Runs RteGetMasterForPayment with option 1 on an industrial policy. Its master payPeriod is
 * 256711, and it has one receipt for 256712 at premium 350. The test decodes the first returned
 * byte record and reads the premium from its end.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** An industrial DM policy paid to 256711 shows the premium of its next month 256712. */
public class RteGetMasterForPaymentTest
{
	@TempDir
	File data;

	@Test
	void industrialPolicyShowsNextMonthsPremium() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("indmast@mstpolicy", new String[] { "policyNo", "92000001", "branch", "801", "payPeriod", "256711", "mode", "0" });
		row("irctrl@receipt", new String[] { "rpNo", "RP0000000001", "policyNo", "92000001", "payPeriod", "256712", "premium", "350" });
		Result rs = RteHost.run("rte.bl.underwrite.directmarketing.RteGetMasterForPayment", new Object[] { Integer.valueOf(1), "92000001" });
		assertEquals(0, rs.status(), String.valueOf(rs.value()));
		// ISO-8859-1 maps each byte to one char, so string offsets equal byte offsets in the
		// record.
		String rec = new String((byte[]) ((Vector) rs.value()).elementAt(0), "ISO-8859-1");
		// The premium is taken from the record's last nine characters, trimmed of padding before
		// parsing.
		assertEquals(350, Integer.parseInt(rec.substring(rec.length() - 9).trim()));
	}
}
