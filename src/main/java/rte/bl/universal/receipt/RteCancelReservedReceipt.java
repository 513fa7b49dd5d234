package rte.bl.universal.receipt;

import java.util.Vector;

import rte.CheckParam;
import rte.Mrte;
import rte.search.receipt.Receipts;

/**
 * The universal life service's cancel of reserved receipts: as the branch one
 * (rte.bl.branch.receipt.RteCancelReservedReceipt), on the universal receipt control file.
 * Parameter: {policy type or number, Vector of policy numbers, reason code, user}. Result: Integer,
 * the receipts cancelled.
 */
public class RteCancelReservedReceipt extends Mrte
{
	public boolean paramOK(Object param)
	{
		return CheckParam.checkObjectArray(param, 4) && ((Object[]) param)[1] instanceof Vector;
	}

	public Object result(Object param) throws Exception
	{
		Object[] p = (Object[]) param;
		// The cancel always runs as type "U" on the universal receipt control, and p[0] is not
		// read. A null reason or user is passed as blank.
		return new Integer(rte.bl.branch.receipt.RteCancelReservedReceipt.cancel("U", (Vector) p[1],
				p[2] == null ? "" : p[2].toString().trim(), p[3] == null ? "" : p[3].toString().trim(), Receipts.control("U")));
	}
}
