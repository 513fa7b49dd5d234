package rte.bl.master;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import rte.Mrte;

/**
 * Writes the remark of a policy transaction into the master remark file (remark@mstpolicy).
 * Parameter: {policyNo, department, Vector of remark lines (String)}. Result: the number of
 * lines written.
 */
public class RemarkFromTransaction extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof Object[] && ((Object[]) param).length >= 3;
	}

	public Object result(Object param) throws Exception
	{
		return result((Object[]) param);
	}

	public Object result(Object[] p) throws Exception
	{
		// p[0] and p[1] must be Strings. A p[2] that is not a Vector writes nothing and gives 0.
		String policyNo = (String) p[0];
		String code = (String) p[1];
		Vector lines = p[2] instanceof Vector ? (Vector) p[2] : new Vector();
		Mrecord r = Masic.opens("remark@mstpolicy");
		if (r.lastError() != 0)
			throw new Exception("cannot open remark@mstpolicy");
		// The sequence follows the last remark of that department, as RteRevertRiderOffer does.
		String seq = "000";
		// The last sequence of this policy and department is kept. When none is found, it stays
		// "000".
		for (boolean b = r.great(policyNo + code); b && r.get("policyNo").equals(policyNo) && r.get("department").equals(code); b = r.next())
			seq = r.get("sequence");
		int n = 0;
		for (int i = 0; i < lines.size(); i++) {
			seq = M.inc(seq);
			r.set(' ');
			r.set("policyNo", policyNo);
			r.set("department", code);
			r.set("sequence", seq);
			// A String[] line gives its first element, and anything else goes through
			// String.valueOf.
			r.set("message", String.valueOf(lines.elementAt(i) instanceof String[] ? ((String[]) lines.elementAt(i))[0] : lines.elementAt(i)));
			// A failed insert is not counted, but its sequence is still used up.
			if (r.insert())
				n++;
		}
		return new Integer(n);
	}
}
