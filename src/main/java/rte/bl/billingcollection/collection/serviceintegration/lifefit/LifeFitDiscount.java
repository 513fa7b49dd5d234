package rte.bl.billingcollection.collection.serviceintegration.lifefit;

import java.util.ArrayList;

import layout.bean.collection.DiscRecord;
import layout.bean.collection.DiscdetailBean;
import layout.bean.collection.DiscountBeanSet;
import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.UserInfo;

/**
 * The LifeFit premium discount of a policy: calculateDiscByDate gives {Boolean, discount} the
 * discount percent of the premium of the paid period (ordmast lifePremium, none when a claim is
 * listed); updateTempPolicy marks the bank's temporary policy (temppolicy@collection) held or
 * released from the effective date.
 */
public class LifeFitDiscount
{
	public static Object[] calculateDiscByDate(UserInfo user, String bankNo, String branchNo, String policyNo,
		String effectiveDate, String paidPeriod, String discPercent, ArrayList<DiscdetailBean> claims)
	{
		// Any listed claim gives no discount, before the policy is even read.
		if (claims != null && claims.size() > 0)
			return new Object[] { Boolean.FALSE, "0" };
		Mrecord m = Masic.opens("ordmast@mstpolicy");
		if (m.lastError() != 0 || !m.equal(policyNo))
			return new Object[] { Boolean.FALSE, "0" };
		// For example, lifePremium 12000 and discPercent 5 give 12000 × 5 / 100 = 600.
		String disc = M.divide(M.multiply(m.get("lifePremium"), discPercent, 0), "100", 0);
		return new Object[] { Boolean.TRUE, disc };
	}

	/** Inserts each discount row of the set into disc@collection; false at the first that fails. */
	public static boolean insertDiscount(UserInfo user, DiscountBeanSet set, String approveCode)
	{
		Mrecord d = Masic.opens("disc@collection");
		for (int i = 0; i < set.size(); i++)
		{
			d.set(DiscRecord.getRecord(set.get(i)));
			// Rows inserted before the failing one stay in the file.
			if (!d.insert())
				return false;
		}
		return true;
	}

	public static boolean updateTempPolicy(UserInfo user, String bankNo, String branchNo, String policyNo, String hold,
		String effDate)
	{
		Mrecord t = Masic.opens("temppolicy@collection");
		// The record is picked by policyNo alone. False when the file fails to open or the policy
		// is not found.
		if (t.lastError() != 0 || !t.equal(policyNo))
			return false;
		t.set("holdRTE", hold);
		t.set("effectiveDate", effDate);
		return t.update();
	}
}
