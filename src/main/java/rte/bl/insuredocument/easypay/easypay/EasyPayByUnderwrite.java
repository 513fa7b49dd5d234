package rte.bl.insuredocument.easypay.easypay;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import rte.Mrte;
import rte.search.Masters;
import utility.support.DateInfo;

/**
 * Registers a new policy for an Easy Pay card and gives its running number. Parameter: {policy
 * type, mode, policy number, prename, first name, last name, address line 1, address line 2, zip
 * code, branch, e-mail or user}. A policy already registered (easypay@insuredocument) keeps its
 * number; otherwise the next running number (ten digits) is taken. Result: the running number.
 */
public class EasyPayByUnderwrite extends Mrte
{
	public boolean paramOK(Object param)
	{
		// Ten Strings are needed. The e-mail at p[10] is optional.
		return param instanceof String[] && ((String[]) param).length >= 10;
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		String pol = p[2] == null ? "" : p[2].trim();
		if (pol.length() == 0)
			exit("No policy number");
		Mrecord ep = Masic.opens("easypay@insuredocument");
		if (ep.lastError() != 0)
			exit("Cannot open easypay@insuredocument");
		ep.start(0);
		// When the policy is already registered, the stored number is returned and nothing is
		// written.
		if (ep.equal(pol))
			return ep.get("running").trim();
		// Key 1 is taken as ordered by running, so last() gives the highest number. An empty file
		// starts from "1", padded to ten digits.
		ep.start(1);
		String running = Masters.zero(ep.last() ? M.inc(ep.get("running").trim()) : "1", 10);
		ep.start(0);
		String[] f = {"typeOfPolicy", "mode", "policyNo", "preName", "firstName", "lastName", "address1", "address2", "zipCode", "branch"};
		Masters.blank(ep);
		// p[0] to p[9] map by position onto f, and a null element is stored as empty.
		for (int i = 0; i < f.length; i++)
			ep.set(f[i], p[i] == null ? "" : p[i].trim());
		ep.set("email", p.length > 10 && p[10] != null ? p[10].trim() : "");
		ep.set("running", running);
		ep.set("sysDate", DateInfo.sysDate());
		if (!ep.insert())
			exit("Insert easypay error : " + ep.lastError());
		return running;
	}
}
