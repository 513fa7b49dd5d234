package rte.bl.adc;

import java.util.ArrayList;

import manit.Masic;
import manit.Mrecord;

/**
 * The applications of one family sent by a bank together (familydata@adc): result(tempPolicyNo)
 * gives one String[] {flag (1 the main application), applicationNo, the insured's name of the
 * case (nbinsured@cbranch)} a member, the family of the application given; empty when it has none.
 */
public class RteSearchFamilyData
{
	public Object result(String tempPolicyNo)
	{
		ArrayList list = new ArrayList();
		Mrecord m = Masic.opens("familydata@adc");
		if (m.lastError() != 0)
			return list;
		String family = null;
		// The first scan stops at the first record of the case.
		for (boolean ok = m.first(); ok && family == null; ok = m.next())
			if (m.get("tempPolicyNo").trim().equals(tempPolicyNo.trim()))
				family = m.get("familyNo");
		// A blank family number groups nothing. It answers empty instead of listing every record
		// with a blank family.
		if (family == null || family.trim().length() == 0)
			return list;
		Mrecord n = Masic.opens("nbinsured@cbranch");
		for (boolean ok = m.first(); ok; ok = m.next())
			if (m.get("familyNo").equals(family))
				list.add(new String[] { m.get("flag").trim(), m.get("applicationNo").trim(),
						n.equal(m.get("tempPolicyNo")) ? n.get("firstName").trim() + " " + n.get("lastName").trim() : "" });
		return list;
	}
}
