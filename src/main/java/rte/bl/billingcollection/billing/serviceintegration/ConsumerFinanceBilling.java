package rte.bl.billingcollection.billing.serviceintegration;

import java.util.ArrayList;

import manit.Masic;
import manit.Mrecord;
import manit.rte.UserInfo;

/**
 * Billing of consumer finance (bank loan) policies, on the billing transaction file
 * (cfbilling@collection): the merchant data of a bank's billing, the transaction update when a
 * bank pays, the policy number of a billing, and the billings an employee has paused.
 */
public class ConsumerFinanceBilling
{
	static Mrecord open()
	{
		Mrecord m = Masic.opens("cfbilling@collection");
		// Null when the file fails to open. Callers treat null as no data.
		return m.lastError() == 0 ? m : null;
	}

	/** The billing lines (record text) of a bank, class, policy type and month; linkingNo picks one when given. */
	public ArrayList<String> searchDataMerchant(UserInfo user, String searchType, String bankNo, String premiumClass,
		String policyType, String yyyymm, String linkingNo)
	{
		ArrayList<String> a = new ArrayList<String>();
		Mrecord m = open();
		// A null or blank linkingNo keeps every line of the bank and month.
		for (boolean ok = m != null && m.first(); ok; ok = m.next())
			if (m.get("bankNo").trim().equals(bankNo.trim()) && m.get("yyyymm").trim().equals(yyyymm.trim())
				&& (linkingNo == null || linkingNo.trim().length() == 0 || m.get("linkingNo").trim().equals(linkingNo.trim())))
				a.add(m.toString());
		return a;
	}

	/** Marks the billing of the code paid by the bank's transaction. */
	public boolean updateBillingTransaction(UserInfo user, String premiumClass, String type, String bankNo, String code,
		String transID, String paymentID)
	{
		Mrecord m = open();
		// The key is bankNo + code. False when the file fails to open or the billing is not found.
		if (m == null || !m.equal(bankNo + code))
			return false;
		m.set("transID", transID);
		m.set("paymentID", paymentID);
		m.set("status", "P");
		return m.update();
	}

	public boolean updatePolicyNumber(String premiumClass, String type, String bankNo)
	{
		Mrecord m = open();
		// True only when the file opens and holds a record of key bankNo. Nothing is written.
		return m != null && m.equal(bankNo);
	}

	/** The billings paused by an employee (record text), or an empty list. */
	public static ArrayList<String> pauseBilling(String employeeNo)
	{
		ArrayList<String> a = new ArrayList<String>();
		Mrecord m = open();
		for (boolean ok = m != null && m.first(); ok; ok = m.next())
			if (m.get("status").trim().equals("H") && m.get("employeeNo").trim().equals(employeeNo.trim()))
				a.add(m.toString());
		return a;
	}
}
