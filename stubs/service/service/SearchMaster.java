// Stand-in for the policy-service system's master search (service.service.SearchMaster).
// searchServiceMaster picks a policy; searchPaycond gives its pay conditions, read from the Masic
// table paycond@newservice (policyType, policyNo, seq, payDate, payFlag, amount).
package service.service;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

public class SearchMaster
{
	private static String policyType = "";
	private static String policyNo = "";

	public static void searchServiceMaster(String type, String no)
	{
		policyType = type == null ? "" : type.trim();
		policyNo = no == null ? "" : no.trim();
	}

	/** Pay conditions (Records of paycond) of the policy chosen by searchServiceMaster, in key order. */
	public static Vector searchPaycond() throws Exception
	{
		Vector v = new Vector();
		Mrecord pc = Masic.opens("paycond@newservice");
		try {
			pc.start(0);
			for (boolean ok = pc.equal(policyType + policyNo); ok; ok = pc.next())
			{
				if (!pc.get("policyType").trim().equals(policyType) || !pc.get("policyNo").trim().equals(policyNo))
					break;
				v.addElement(pc.copy());
			}
		}
		finally {
			pc.close();
		}
		return v;
	}
}
