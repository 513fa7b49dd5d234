package rte.bl.universal.master;

import java.util.Vector;

import rte.Mrte;
import rte.bl.master.RteMasterServicePremium;

/**
 * The universal life service's premium after an alteration: as rte.bl.master.RteMasterServicePremium.
 * Parameter: {master bytes, quotation bytes, Vector rider bytes, Vector, Vector, pay period,
 * Boolean}. Result: Vector of String[] {type, premium, extra premium}.
 */
public class RteUniversalServicePremium extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof Object[] && ((Object[]) param).length >= 6 && ((Object[]) param)[0] instanceof byte[];
	}

	public Object result(Object param) throws Exception
	{
		Object[] p = (Object[]) param;
		// Only the master bytes, the rider Vector and the pay period are passed on. A missing
		// rider Vector counts as no riders, and a null period as "0101".
		return RteMasterServicePremium.premiums((byte[]) p[0], p[2] instanceof Vector ? (Vector) p[2] : new Vector(),
				p[5] == null ? "0101" : p[5].toString().trim());
	}
}
