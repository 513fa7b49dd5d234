/*
 * For rprider records from key "D" to the end whose first 15 riderText characters are all '0',
 * finds the policy through orctrl by rpNo. Unless the policy's plan is a DMPA plan, it rewrites
 * that prefix with lifePremium.
 */
import insure.PlanType;

import manit.M;
import manit.Masic;
import manit.Mrecord;

class DMRp
{
	public static void main(String args[])
	{
		Mrecord R = Masic.opens("rprider@receipt");
		Mrecord or = Masic.opens("orctrl@receipt");
		Mrecord po = Masic.opens("ordmast@mstpolicy");
		for(boolean ok = R.great("D");ok;ok = R.next())
		{
			if(!M.itis(R.get("riderText").substring(0,15),'0'))
				continue;
			if(or.equal(R.get("rpNo")))
			{
				if(po.equal(or.get("policyNo")))
				{
					if(!PlanType.isDMPAPlan(po.get("planCode")))
					{
						System.out.println(po.get("policyNo") + " " + po.get("lifePremium") + " " + R.get("riderText") + " " + po.get("effectiveDate") + " " + R.get("rpNo"));
						// 9 premium characters plus 6 zeros replace exactly the 15 checked
						// characters, so the rest of riderText keeps its offsets.
						R.set("riderText",M.setlen(po.get("lifePremium"),9) + M.clears('0',6) + R.get("riderText").substring(15));
						R.update();
					}
				}
			}
		}
		R.close();
		or.close();
	}
}
