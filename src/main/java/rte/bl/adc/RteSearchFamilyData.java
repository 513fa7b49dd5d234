package rte.bl.adc;

import java.util.ArrayList;

import manit.Masic;
import manit.Mrecord;

/**
 * The applications of one family sent by a bank together (familydata@adc): result(tempPolicyNo)
 * gives one String[] {tempPolicyNo, familyNo, consumer flag} a member, the family of the
 * application given; empty when it has none.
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
		for (boolean ok = m.first(); ok && family == null; ok = m.next())
			if (m.get("tempPolicyNo").trim().equals(tempPolicyNo.trim()))
				family = m.get("familyNo");
		if (family == null || family.trim().length() == 0)
			return list;
		for (boolean ok = m.first(); ok; ok = m.next())
			if (m.get("familyNo").equals(family))
				list.add(new String[] { m.get("tempPolicyNo").trim(), family.trim(), m.get("flag").trim() });
		return list;
	}
}
