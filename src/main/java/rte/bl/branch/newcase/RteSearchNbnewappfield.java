package rte.bl.branch.newcase;

import manit.Masic;
import manit.Mrecord;
import rte.Mrte;

/**
 * A field of the new application extension file (nbnewappfield@cbranch, key tempPolicyNo +
 * fieldName). Parameter: {field name, tempPolicyNo[, ...]} or {tempPolicyNo, field name}.
 * Result: the value ("" when there is none).
 */
public class RteSearchNbnewappfield extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof String[] && ((String[]) param).length >= 2;
	}

	public Object result(Object param) throws Exception
	{
		return result((String[]) param);
	}

	public Object result(String[] p) throws Exception
	{
		Mrecord m = Masic.opens("nbnewappfield@cbranch");
		if (m.lastError() != 0)
			return "";
		if (m.equal(p[1] + p[0]) || m.equal(p[0] + p[1]))
			return m.get("fieldValue").trim();
		return "";
	}
}
