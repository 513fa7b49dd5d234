package rte.bl.unitlink.data;

import java.util.ArrayList;

import manit.Masic;
import manit.Mrecord;

/**
 * The fund accounts of a unit linked policy (customeraccount@unitlink): getAccountByPolicyNo gives
 * the account records (copies) of the policy and account type.
 */
public class RteCustomerAccount
{
	public ArrayList<Object> getAccountByPolicyNo(String policyNo, String accountType)
	{
		ArrayList<Object> a = new ArrayList<Object>();
		Mrecord m = Masic.opens("customeraccount@unitlink");
		if (m.lastError() != 0)
			return a;
		// Reads from the first key at or above policyNo and stops at the first row of another
		// policy.
		for (boolean ok = m.equalGreat(policyNo); ok && m.get("policyNo").trim().equals(policyNo.trim()); ok = m.next())
			if (!m.layout().hasField("accountType") || m.get("accountType").trim().equals(accountType))
				a.add(m.copy());
		return a;
	}
}
