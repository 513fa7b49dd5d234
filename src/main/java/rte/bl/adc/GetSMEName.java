package rte.bl.adc;

import manit.Masic;
import manit.Mrecord;

/**
 * The name of a bank's small business customer (smename@adc, key bankCode + smeCode).
 * result({bankCode, smeCode}) gives the name, "" when there is none.
 */
public class GetSMEName
{
	public Object result(String[] p)
	{
		Mrecord m = Masic.opens("smename@adc");
		// The key is bankCode + smeCode. A file that fails to open answers "", the same as a
		// missing name.
		if (m.lastError() == 0 && m.equal(p[0] + p[1]))
			return m.get("smeName").trim();
		return "";
	}
}
