package rte.bl.adc;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

/**
 * Records a credit life case sent by a bank: result(Vector of {field, value}) inserts one
 * bankcase_cl@adc record of those values and gives Boolean.TRUE when it was written.
 */
public class RteBankInsertCase_CL
{
	public Object result(Vector fields)
	{
		Mrecord m = Masic.opens("bankcase_cl@adc");
		if (m.lastError() != 0)
			return Boolean.FALSE;
		m.set(' ');
		rte.search.MasicSearch.setFields(m, fields);
		return Boolean.valueOf(m.insert());
	}
}
