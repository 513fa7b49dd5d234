package rte.bl.adc;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import rte.bl.branch.newcase.TempPolicy;

/**
 * Records a credit life case sent by a bank: result(Vector whose element 0 is the String[] of the
 * case's values in the order of the bankcase_cl@adc layout) inserts one bankcase_cl@adc record;
 * a blank tempPolicyNo is given a new number (TempPolicy.next of tlbranch). Answers {tempPolicyNo}.
 */
public class RteBankInsertCase_CL
{
	public Object result(Vector fields)
	{
		String[] p = (String[]) fields.elementAt(0);
		Mrecord m = Masic.opens("bankcase_cl@adc");
		m.set(' ');
		String[] f = m.layout().fieldName();
		for (int i = 0; i < f.length && i < p.length; i++)
			m.set(f[i], p[i]);
		if (m.get("tempPolicyNo").trim().length() == 0)
			m.set("tempPolicyNo", TempPolicy.next(m.get("tlbranch")));
		m.insert();
		return new String[] { m.get("tempPolicyNo") };
	}
}
