package rte.bl.master;

import insure.RiderType;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

/**
 * The premium of one pay period of a policy, read from the master files: the main premium
 * (lifePremium of ordmast, indmast or whlmast), each rider in force (rider / indrider) and the
 * extra premiums (extrapremium, by extraType; the life cover's for the main). getValue() gives
 * [0] Vector of String[] {type, premium, extra premium}, the main first (type = the life cover's), each
 * type as the master holds it (padded, as the readers compare it with the rider's riderType),
 * [1] main premium, [2] main extra, [3] riders' premium, [4] riders' extra, [5] mode,
 * [6] pay period, [7] policy number, [8] plan code, [9] total premium.
 */
public class MasterPremium
{
	Vector value = new Vector();
	String total = "0";

	/**
	 * The constructor stores nothing. Until premiumMaster runs, getValue gives an empty Vector and
	 * netPremium gives "0".
	 */
	public MasterPremium(String policyNo, String payPeriod)
	{
	}

	public void premiumMaster(String policyNo, String payPeriod) throws Exception
	{
		// The masters are tried in order. The first one holding the policy decides which rider
		// file is read.
		String[][] files = { { "ordmast@mstpolicy", "rider@mstpolicy" }, { "indmast@mstpolicy", "indrider@mstpolicy" },
			{ "whlmast@mstpolicy", "rider@mstpolicy" } };
		Mrecord mast = null;
		String riderFile = null;
		for (int i = 0; i < files.length && mast == null; i++) {
			Mrecord m = Masic.opens(files[i][0]);
			if (m.lastError() == 0 && m.equal(policyNo)) {
				mast = m;
				riderFile = files[i][1];
			}
		}
		if (mast == null)
			throw new Exception("policy not found " + policyNo);
		Vector items = new Vector();
		// The first two characters of the pay period are the year, so "0305" gives "03". A shorter
		// value means "01".
		String year = payPeriod.length() >= 2 ? payPeriod.substring(0, 2) : "01";
		// A master without lifePremium adds "0".
		String mainPrem = mast.layout().hasField("lifePremium") ? M.addnum("0", mast.get("lifePremium")) : "0";
		String mainExtra = extra(policyNo, "", year);
		items.addElement(new String[] { RiderType.LIFE, mainPrem, mainExtra });
		String riderPrem = "0", riderExtra = "0";
		Mrecord rider = Masic.opens(riderFile);
		if (rider.lastError() == 0) {
			rider.start(0);
			// Only rows whose policyNo equals the master's untrimmed policyNo are read.
			for (boolean ok = rider.great(policyNo); ok && rider.get("policyNo").equals(mast.get("policyNo")); ok = rider.next()) {
				String st = rider.layout().hasField("riderStatus") ? rider.get("riderStatus").trim() : "";
				// A blank status, "N", "S" or "NS" counts, and any other status is skipped.
				if (st.length() > 0 && "NS".indexOf(st) < 0)
					continue;
				String type = rider.get("riderType");
				String ex = extra(policyNo, type, year);
				items.addElement(new String[] { type, M.addnum("0", rider.get("riderPremium")), ex });
				riderPrem = M.addnum(riderPrem, rider.get("riderPremium"));
				riderExtra = M.addnum(riderExtra, ex);
			}
		}
		total = M.addnum(M.addnum(mainPrem, mainExtra), M.addnum(riderPrem, riderExtra));
		value = new Vector();
		value.addElement(items);
		value.addElement(mainPrem);
		value.addElement(mainExtra);
		value.addElement(riderPrem);
		value.addElement(riderExtra);
		value.addElement(mast.get("mode"));
		value.addElement(payPeriod);
		value.addElement(policyNo);
		value.addElement(mast.get("planCode"));
		value.addElement(total);
	}

	// extra premium of the main (type blank: the extraType of the life cover) or a rider, of the extras that have started by the year
	static String extra(String policyNo, String riderType, String year)
	{
		String sum = "0";
		Mrecord ep = Masic.opens("extrapremium@mstpolicy");
		if (ep.lastError() != 0)
			return sum;
		for (boolean ok = ep.equal(policyNo); ok && ep.get("policyNo").trim().equals(policyNo.trim()); ok = ep.next()) {
			String t = ep.get("extraType").trim();
			// A blank riderType takes the extras whose extraType RiderType.isLife accepts.
			// Otherwise extraType must equal the rider type.
			if (riderType.trim().length() == 0 ? !RiderType.isLife(t) : !t.equals(riderType.trim()))
				continue;
			String start = ep.get("startYear").trim();
			// Extras starting after this year are skipped.
			if (start.length() > 0 && M.cmps(start, year) > 0)
				continue;
			// An extra of n years covers startYear to startYear + n - 1. For example, start 03
			// with n 2 covers 03 and 04, so 05 is skipped. Blanks read as 0, and n = 0 has no end.
			int n = Integer.parseInt("0" + ep.get("noOfYear").trim());
			if (n > 0 && start.length() > 0 && Integer.parseInt("0" + start) + n <= Integer.parseInt("0" + year))
				continue;
			sum = M.addnum(sum, ep.get("extraPremium"));
		}
		return sum;
	}

	public Vector getValue()
	{
		return value;
	}

	/** The total premium of the period. */
	public String netPremium()
	{
		return total;
	}
}
