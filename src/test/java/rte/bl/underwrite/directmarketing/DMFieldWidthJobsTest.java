package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Direct marketing jobs and the widths and fields of the tables they read. */
public class DMFieldWidthJobsTest
{
	@TempDir
	static File data;

	@BeforeAll
	static void useData()
	{
		System.setProperty("masic.data", data.getPath());
	}

	// a title code of the application (preName T 20, "002" padded) is printed as its abbreviation
	@Test
	void printLaserNamesTitleCodeByAbbreviation()
	{
		row("dmmaster@cunderwrite", new String[] { "policyNo", "94000001", "referenceNo", "6701000000001" });
		row("dmapplication6701@cunderwrite", new String[] { "policyNo", "94000001", "preName", "002", "firstName", "Somsri", "lastName", "Dee" });
		row("prenamecode@underwrite", new String[] { "preName", "002", "abbName", "Mrs." });
		String[] s = (String[]) RteHost.run("rte.bl.underwrite.directmarketing.RteSearchPrintLaser", "94000001").value();
		// The first 10 characters hold the abbreviation straight after the trimmed title code,
		// with no space: "Mrs." plus "Somsri".
		assertEquals("Mrs.Somsri", s[0].substring(0, 10));
	}

	// a policy number given longer than its 8 places finds the policy, as the store's equal cuts it
	@Test
	void detailByPolicyCutsLongerNumber()
	{
		row("dmmaster@cunderwrite", new String[] { "policyNo", "94123456", "planCode", "D101", "paymentType", "2" });
		// An 11-digit number is passed against the 8-place policyNo. It must still find 94123456.
		Vector v = (Vector) RteHost.run("rte.bl.underwrite.directmarketing.SearchDetailByPolicy", "94123456789").value();
		assertEquals("D101", v.elementAt(1));
	}

	// the receipt print request carries the master's unit code (the DM transfer holds it 8 wide)
	@Test
	void printRpNoGivesMasterUnitCode()
	{
		row("ordmast@mstpolicy", new String[] { "policyNo", "94000002", "planCode", "D101", "mode", "3", "unitCode", "80012345" });
		row("planspec@insure", new String[] { "planCode", "D101" });
		// resetPlan is called after the planspec row is written, so the job reads D101 from this
		// directory.
		insure.PlanSpec.resetPlan();
		row("temprppayment@unwmarketmaster", new String[] { "policyNo", "94000002", "payDate", "25670315", "payPeriod", "0201", "mode", "3", "premium", "450", "dueDate", "25670315" });
		row("trprange@unwmarketmaster", new String[] { "current", "000000000100", "maxRpno", "000000000200", "flag", "*" });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.SearchPrintRpNo", new String[] { "94000002", "0201" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals("80012345", ((Vector) r.value()).elementAt(5));
	}

	// the payment warnings sent eight days before are listed by their 4-character type DM08
	@Test
	void smsWarningPaymentListsDM08()
	{
		row("shortmsg@cusms", new String[] { "transDate", "25670308", "sendDate", "25670308", "seqNo", "00001", "receiver", "0812345678", "smsType", "DM08", "referenceNo", "900000010201", "smsId", "77" });
		// The run date 25670316 is eight days after the row's sendDate 25670308.
		Vector v = (Vector) RteHost.run("rte.bl.underwrite.directmarketing.RteSearchSMSWarningPayment", "25670316").value();
		assertEquals(1, v.size());
		// The policy number is the first 8 characters of referenceNo 900000010201.
		assertEquals("90000001", ((String[]) v.elementAt(0))[0]);
	}
}
