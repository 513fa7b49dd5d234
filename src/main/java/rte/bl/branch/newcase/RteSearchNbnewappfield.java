package rte.bl.branch.newcase;

import manit.Masic;
import manit.Mrecord;
import rte.Mrte;

/**
 * The tax and document fields of an application's extension row (nbnewappfield@cbranch, key
 * tempPolicyNo). Parameter: {"0", tempPolicyNo}. Result: {taxID, taxStatus, "", status} (the
 * document status at index 3, as the checkers read it; no caller reads index 2), all blank when
 * there is no row.
 */
public class RteSearchNbnewappfield extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof String[] && ((String[]) param).length >= 2;
	}

	public Object result(Object param) throws Exception
	{
		// Forwards to the String[] overload, which other code can call directly.
		return result((String[]) param);
	}

	public Object result(String[] p) throws Exception
	{
		String[] v = { "", "", "", "" };
		Mrecord m = Masic.opens("nbnewappfield@cbranch");
		// A file that cannot be opened, or a blank number, gives four blanks.
		if (m.lastError() != 0 || p[1].trim().length() == 0)
			return v;
		// The key is compared again so that a row of another number is never returned.
		if (m.equal(p[1].trim()) && m.get("tempPolicyNo").trim().equals(p[1].trim())) {
			v[0] = m.get("taxID").trim();
			v[1] = m.get("taxStatus").trim();
			v[3] = m.get("status").trim();
		}
		return v;
	}
}
