package rte.bl.claim.claim;

import manit.Masic;
import manit.Mrecord;
import rte.Mrte;
import rte.search.Masters;
import utility.support.DateInfo;

/**
 * Puts a school group policy on the claim service's pending list (pendingschool@cclaim).
 * Parameter: {policy type, policy number, user ID, detail}. Result: the policy number.
 */
public class PendingForSchool extends Mrte
{
	public boolean paramOK(Object param)
	{
		// The detail (entry 3) is optional, so three entries are enough.
		return param instanceof String[] && ((String[]) param).length >= 3;
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		Mrecord m = Masic.opens("pendingschool@cclaim");
		if (m.lastError() != 0)
			exit("Cannot open pendingschool@cclaim");
		// Fields not set below keep the values that blank gives them.
		Masters.blank(m);
		// Entries 0 to 2 must not be null, or trim() throws a NullPointerException.
		m.set("policyType", p[0].trim());
		m.set("policyNo", p[1].trim());
		m.set("userID", p[2].trim());
		// A missing or null detail is stored as "".
		m.set("detail", p.length > 3 && p[3] != null ? p[3].trim() : "");
		m.set("recordDate", DateInfo.sysDate());
		if (!m.insert())
			exit("Insert pendingschool error : " + m.lastError());
		return p[1].trim();
	}
}
