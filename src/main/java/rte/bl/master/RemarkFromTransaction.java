package rte.bl.master;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import rte.Mrte;
import utility.support.DateInfo;

/**
 * Writes the remark of a policy transaction into the master remark file (remark@mstpolicy).
 * Parameter: {policyNo, transaction code, Vector of remark lines (String)}. Result: the number of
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
		String policyNo = (String) p[0];
		String code = (String) p[1];
		Vector lines = p[2] instanceof Vector ? (Vector) p[2] : new Vector();
		Mrecord r = Masic.opens("remark@mstpolicy");
		if (r.lastError() != 0)
			throw new Exception("cannot open remark@mstpolicy");
		int n = 0;
		for (int i = 0; i < lines.size(); i++) {
			r.set(' ');
			set(r, "policyNo", policyNo);
			set(r, "transCode", code);
			set(r, "remarkDate", DateInfo.sysDate());
			set(r, "seq", String.valueOf(i + 1));
			set(r, "remark", String.valueOf(lines.elementAt(i) instanceof String[] ? ((String[]) lines.elementAt(i))[0] : lines.elementAt(i)));
			if (r.insert())
				n++;
		}
		return new Integer(n);
	}

	static void set(Mrecord r, String f, String v)
	{
		if (r.layout().hasField(f))
			r.set(f, v);
	}
}
