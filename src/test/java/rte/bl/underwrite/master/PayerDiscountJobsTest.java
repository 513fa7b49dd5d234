/*
 * Runs two batches, each on a fresh directory, through their main methods. CheckPayer must store a
 * long payer name whole, and Discount must split a temporary policy's discount over the first
 * installments without cutting its decimals.
 */
package rte.bl.underwrite.master;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Master batches whose values were cut by the catalog: the payer's name (80) and the discount of an installment (6 decimals). */
public class PayerDiscountJobsTest
{
	@TempDir
	File data;

	/**
	 * Runs before each test, so each test writes into its own directory.
	 */
	@BeforeEach
	void setUp()
	{
		System.setProperty("masic.data", data.getPath());
	}

	@Test
	void checkPayerKeepsTheWholeNameAndTheRelation()
	{
		row("appln5303@cunderwrite", new String[] { "applicationNo", "A00000001", "policyNo", "P0000001", "policyDate", "25530305", "status", "M" });
		row("payer5303@cunderwrite", new String[] { "applicationNo", "A00000001", "sequence", "01", "payerType", "P" });
		// The expected payerName joins these names with a space and adds " ()" after them. The
		// parentheses are empty because the person row has no relation field.
		row("person5303@cunderwrite", new String[] { "applicationNo", "A00000001", "type", "P", "sequence", "01",
			"firstName", "Somchaiyaphruek", "lastName", "Jaideeprasertsuk" });
		CheckPayer.main(new String[] { "5303" });
		Mrecord p = Masic.opens("payer@mstperson");
		// The result of equal is not checked; a missing row shows up as a wrong name.
		p.equal("P0000001");
		assertEquals("Somchaiyaphruek Jaideeprasertsuk ()", p.get("payerName").trim());
	}

	@Test
	void discountIsSharedOverTheFirstInstallmentsWithItsDecimals()
	{
		// firstPay 7 is the number of installments the discount is shared over.
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "policyNo", "P0000001", "applicationNo", "A00000001",
			"yymm", "6701", "firstPay", "7", "effectiveDate", "25670115" });
		row("appln6701@cunderwrite", new String[] { "applicationNo", "A00000001", "rpNo", "P00000010001" });
		// 75 on each of two receipts of the temporary policy: 150 over 7 installments
		for (int i = 1; i <= 2; i++) {
			row("trpctrl@receipt", new String[] { "rpNo", "T0000001000" + i, "policyNo", "T0000001" });
			// Two receipts at 75 each give a total of 150.
			row("discountpremium@receipt", new String[] { "typeOfPolicy", "I", "rpNo", "T0000001000" + i, "payPeriod", "256701", "discount", "75" });
		}
		Discount.main(new String[] { "P0000001" });
		Mrecord d = Masic.opens("discountpremium@receipt");
		d.equal("IP00000010001");
		// 150 / 7 = 21.4285714…, kept to six decimals as 21.428571.
		assertEquals("21.428571", d.get("discount"));
	}
}
