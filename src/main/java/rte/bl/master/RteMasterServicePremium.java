package rte.bl.master;

import java.util.Vector;

import manit.Masic;
import manit.M;
import manit.Record;
import rte.Mrte;

/**
 * The premium of a policy as a service alteration would leave it. Parameter: {master record bytes
 * (ordmast), quotation bytes or null, Vector of rider record bytes (rider@mstpolicy, as altered),
 * Vector, Vector of dependents, pay period, Boolean}. Result: Vector of String[] {type, premium,
 * extra premium}: the main plan (lifePremium) and each given rider in force (status N or A) with
 * its premium; extras from extrapremium@mstpolicy for the pay period's year.
 */
public class RteMasterServicePremium extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof Object[] && ((Object[]) param).length >= 6 && ((Object[]) param)[0] instanceof byte[];
	}

	public Object result(Object param) throws Exception
	{
		Object[] p = (Object[]) param;
		// Only p[0], p[2] and p[5] are read. A null pay period means "0101", that is, year 01.
		return premiums((byte[]) p[0], p[2] instanceof Vector ? (Vector) p[2] : new Vector(), p[5] == null ? "0101" : p[5].toString().trim());
	}

	public static Vector premiums(byte[] master, Vector riders, String payPeriod)
	{
		// The master bytes are always read with the ordmast layout.
		Record mast = new Record(Masic.layout("ordmast@mstpolicy"));
		mast.putBytes(master);
		String policyNo = mast.get("policyNo").trim();
		String year = payPeriod.length() >= 2 ? payPeriod.substring(0, 2) : "01";
		Vector v = new Vector();
		// Here the main plan's type is its plan code, whereas MasterPremium uses RiderType.LIFE.
		v.addElement(new String[] {mast.get("planCode").trim(), M.addnum("0", mast.get("lifePremium")), MasterPremium.extra(policyNo, "", year)});
		Record rd = new Record(Masic.layout("rider@mstpolicy"));
		for (int i = 0; i < riders.size(); i++) {
			// Elements that are not byte[] are skipped.
			if (!(riders.elementAt(i) instanceof byte[]))
				continue;
			rd.putBytes((byte[]) riders.elementAt(i));
			String st = rd.get("riderStatus").trim();
			// A blank status, "N", "A" or "NA" counts; MasterPremium takes N and S instead.
			if (st.length() > 0 && "NA".indexOf(st) < 0)
				continue;
			String type = rd.get("riderType").trim();
			v.addElement(new String[] {type, M.addnum("0", rd.get("riderPremium")), MasterPremium.extra(policyNo, type, year)});
		}
		return v;
	}
}
