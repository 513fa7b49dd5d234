// Stand-in for the claim system's paid-claim search (claim.claim.SearchPayClaim). It reads the
// claim payments of the Masic table payclaim@cclaim.
package claim.claim;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

public class SearchPayClaim
{
	/** The payments (Records of payclaim) of a policy paid from fromDate to toDate (yyyymmdd, both included). */
	public Vector searchData(String policyNo, String fromDate, String toDate) throws Exception
	{
		Vector v = new Vector();
		Mrecord pay = Masic.opens("payclaim@cclaim");
		try {
			pay.start(0);
			for (boolean ok = pay.equal(policyNo); ok && pay.get("policyNo").trim().equals(policyNo.trim()); ok = pay.next())
			{
				String d = pay.get("payDate");
				if (d.compareTo(fromDate) >= 0 && d.compareTo(toDate) <= 0)
					v.addElement(pay.copy());
			}
		}
		finally {
			pay.close();
		}
		return v;
	}
}
