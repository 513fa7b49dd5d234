package utility.service.lifefit;

import layout.bean.srvservice.LifefitpolicyBean;

import manit.Masic;
import manit.Mrecord;

import rte.bl.dataaccess.BeanRecord;

/** Lifefit membership of policies (lifefitpolicy@srvservice, lifefitStatus Y member, C cancelled). */
public class LifefitPOS {

	/** Marks a policy's Lifefit membership cancelled on date by user; "" when done, else the reason. */
	public static String cancelLifefitPolicy(String policyNo, String date, String user)
	{
		Mrecord r = null;
		try {
			r = Masic.opens("lifefitpolicy@srvservice");
			String p = policyNo.trim();
			// Walks every record of the policy; it stops at the first record of another policy.
			for (boolean ok = r.equal(p); ok && r.get("policyNo").trim().equals(p); ok = r.next()) {
				// Only Y records change, so a second call for the same policy changes nothing.
				if (r.get("lifefitStatus").equals("Y")) {
					r.set("lifefitStatus", "C");
					// Status date and transaction date both take date.
					r.set("lifefitStatusDate", date);
					r.set("transactionDate", date);
					r.set("user", user);
					r.update();
				}
			}
			// "" also when the policy has no record or none with Y.
			return "";
		}
		catch (Exception e) {
			return e.getMessage();
		}
		finally {
			if (r != null)
				r.close();
		}
	}

	/** True when the policy is a Lifefit member (status Y). */
	public static boolean isPolicyLifefit(String policyNo)
	{
		Mrecord r = null;
		try {
			r = Masic.opens("lifefitpolicy@srvservice");
			String p = policyNo.trim();
			// true at the first Y record; any read error gives false.
			for (boolean ok = r.equal(p); ok && r.get("policyNo").trim().equals(p); ok = r.next())
				if (r.get("lifefitStatus").equals("Y"))
					return true;
		}
		catch (Exception e) {
		}
		finally {
			if (r != null)
				r.close();
		}
		return false;
	}

	/** Adds a Lifefit membership record. */
	public static void insertLifefitPolicy(LifefitpolicyBean bean) throws Exception
	{
		Mrecord r = Masic.opens("lifefitpolicy@srvservice");
		try {
			// A failed insert raises an error naming the policy; the file is closed either way.
			if (!r.insert(BeanRecord.toRecord(bean, "lifefitpolicy@srvservice")))
				throw new Exception("insert lifefitpolicy " + bean.getPolicyNo());
		}
		finally {
			r.close();
		}
	}
}
