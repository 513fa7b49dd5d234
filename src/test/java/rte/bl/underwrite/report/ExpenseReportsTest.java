package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteAuditExpense and RteUnderwritingExpense through the host: the medical-data contact expenses and their incomes. */
public class ExpenseReportsTest
{
	@TempDir
	File data;

	void contact(String referenceNo)
	{
		System.setProperty("masic.data", data.getPath());
		row("contacthospital@cunderwrite", new String[] { "requestDate", "25670215", "referenceNo", referenceNo, "orderNo", "000000001" });
		row("medhisexpense@cunderwrite", new String[] { "orderNo", "000000001", "fee", "200", "travel", "50", "othersExpense", "30" });
		row("medicalhistory@cunderwrite", new String[] { "requestDate", "25670215", "referenceNo", referenceNo, "receiveDate", "25670220", "underwriter", "0000001" });
	}

	// RteAuditExpense: the contact's case and its fee, travel and other expense are counted in its month
	@Test
	void auditCountsTheContactsCaseAndExpense() throws Exception
	{
		contact("12345678");
		Result r = RteHost.run("rte.bl.underwrite.report.RteAuditExpense", new String[] { "25670101", "6" });
		String[] feb = (String[]) ((Vector) r.value()).elementAt(0);
		assertEquals("02|1|280", feb[0] + "|" + Integer.parseInt(feb[5].trim()) + "|" + Integer.parseInt(feb[8].trim()));
	}

	// RteUnderwritingExpense: a PA application's contact is counted under P, an O paytest is divided by the O income
	@Test
	void expensesAreCountedByTypeAndDividedByTheirOwnIncome() throws Exception
	{
		contact("020000001");
		row("appln6702@cunderwrite", new String[] { "applicationNo", "020000001", "planCode", "GT03" });
		row("incomepremium2567@cunderwrite", new String[] { "month", "01", "type", "O", "premium", "3000" });
		row("incomepremium2567@cunderwrite", new String[] { "month", "02", "type", "I", "premium", "50000" });
		row("paytest@cbranch", new String[] { "policyNo", "10000001", "payPeriod", "256702", "payDate", "25670210", "branch", "001", "documentNo", "00001", "realPay", "1500", "planCode", "WL" });
		Result r = RteHost.run("rte.bl.underwrite.report.RteUnderwritingExpense", new String[] { "256702", "6" });
		Vector v = (Vector) r.value();
		String[] paytestO = (String[]) v.elementAt(10), contactP = (String[]) v.elementAt(8);
		assertEquals("1500|0.50", Integer.parseInt(paytestO[2].trim()) + "|" + paytestO[6].trim());
		assertEquals("1|280", Integer.parseInt(contactP[0].trim()) + "|" + Integer.parseInt(contactP[2].trim()));
	}

	// RteUnderwritingExpense for section 1: the contact counts under P when its medical history's underwriter is of section 1
	@Test
	void contactIsCountedForTheSectionOfItsUnderwriter() throws Exception
	{
		contact("020000001");
		row("appln6702@cunderwrite", new String[] { "applicationNo", "020000001", "planCode", "GT03" });
		row("employee@cunderwrite", new String[] { "employeeNo", "0000001", "section", "1110" });
		Result r = RteHost.run("rte.bl.underwrite.report.RteUnderwritingExpense", new String[] { "256702", "1" });
		String[] contactP = (String[]) ((Vector) r.value()).elementAt(8);
		assertEquals("1|280", Integer.parseInt(contactP[0].trim()) + "|" + Integer.parseInt(contactP[2].trim()));
	}
}
