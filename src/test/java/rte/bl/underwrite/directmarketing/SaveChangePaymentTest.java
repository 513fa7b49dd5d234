/*
 * Drives SaveChangePayment through RteHost, always with the same payment form for policy 71000001.
 * Each test varies the payment type, the remark list and the list of further policies. It then
 * reads dmhistory, dmcreditcard or saleservice to check what was written. Every test writes into
 * its own temporary folder, which useData sets as masic.data before any row is added.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SaveChangePayment: a policy's new payment type, its card row and history, copied to the further policies. */
public class SaveChangePaymentTest
{
	@TempDir
	File data;

	/**
	 * Runs before each test, so both the seeded rows and the rows written by the job land in that
	 * test's folder.
	 */
	@BeforeEach
	void useData()
	{
		System.setProperty("masic.data", data.getPath());
	}

	/**
	 * Seeds the dmmaster row for 71000001 with paymentType 2, then runs the job. The form array
	 * holds the payment type first, request date 25670315 sixth and the policy number last. The
	 * three trailing arguments are the remarks, the employee number "0000001" and the further
	 * policy numbers.
	 */
	Result save(String type, Vector remark, Vector more)
	{
		row("dmmaster@cunderwrite", new String[] { "policyNo", "71000001", "paymentType", "2" });
		return RteHost.run("rte.bl.underwrite.directmarketing.SaveChangePayment",
			new Object[] { new String[] { type, "Somsri", "4111222233334444", "014", "2812", "25670315", "71000001" }, remark, "0000001", more });
	}

	@Test
	void historyNamesTheUserByFirstAndLastName()
	{
		// This login row's employeeNo matches the "0000001" that save passes. Its first and last
		// names are expected in the history joined by one space.
		row("loginname@cunderwrite", new String[] { "loginName", "somchai", "employeeNo", "0000001", "firstName", "Somchai", "lastName", "Jaidee" });
		row("saleservice@cunderwrite", new String[] { "policyNo", "71000001", "sequenceNo", "001" });
		Vector remark = new Vector();
		remark.add("paid by bank");
		Result r = save("2", remark, new Vector());
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord h = Masic.opens("dmhistory@cunderwrite");
		h.first();
		assertEquals("Somchai Jaidee", h.get("userName").trim());
	}

	@Test
	void furtherPolicyWithACardRowTakesTheNewCard()
	{
		// 71000002 already has a card row holding a different number. The assertion below shows
		// that the row is overwritten with the form's card, not left as it was.
		row("dmcreditcard@cunderwrite", new String[] { "policyNo", "71000002", "creditNo", "4000000000000001", "requestDate", "25660101" });
		Vector more = new Vector();
		more.add("71000002");
		Result r = save("1", new Vector(), more);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord c = Masic.opens("dmcreditcard@cunderwrite");
		c.equal("71000002");
		assertEquals("4111222233334444", c.get("creditNo").trim());
	}

	@Test
	void furtherPolicyWithNoCardRowGetsTheNewRequestDate()
	{
		// Only 71000002 has a card row. The test expects a row keyed by 71000003 to exist
		// afterwards, carrying the form's request date 25670315.
		row("dmcreditcard@cunderwrite", new String[] { "policyNo", "71000002", "requestDate", "25660101" });
		Vector more = new Vector();
		more.add("71000002");
		more.add("71000003");
		Result r = save("1", new Vector(), more);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord c = Masic.opens("dmcreditcard@cunderwrite");
		c.equal("71000003");
		assertEquals("25670315", c.get("requestDate").trim());
	}

	@Test
	void remarksOfAPolicyWithNoSaleserviceRowStartItsSaleservice()
	{
		// Unlike the history test, this test seeds no saleservice row. The first remark must
		// therefore appear in policyDetail1 of a newly written row.
		Vector remark = new Vector();
		remark.add("paid by bank");
		Result r = save("2", remark, new Vector());
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord s = Masic.opens("saleservice@cunderwrite");
		s.first();
		assertEquals("paid by bank", s.get("policyDetail1").trim());
	}
}
