/*
 * Finds a receipt number in receipt usage through index 2 and returns the history
 * GetReceiptHistory builds for that record's policy. An unknown receipt number throws.
 */
package rte.bl.underwrite.urte;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class GetReceiptHistoryByRpNo extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof String;
	}

	public Object result(Object param) throws Exception
	{
		return getReceiptHistoryByRpNo(param.toString());
	}

	public static void main(String[] args) throws Exception
	{
		new GetReceiptHistoryByRpNo().getReceiptHistoryByRpNo(args[0].toUpperCase());
	}
	
	public Vector getReceiptHistoryByRpNo(String rpNo) throws Exception
	{
		String use = M.setlen(rpNo,12);
		
		Mrecord fn = CFile.opens("receiptusage@cunderwrite");
		try
		{
		fn.start(2);
		if(!fn.equal(use))
		{
			throw new UnwException(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b7\u00d5\u00e8\u00a4\u00e9\u00b9\u00cb\u00d2"));
		}
		
		return new GetReceiptHistory().getReceiptHistory(fn.get("policyNo"));
		}
		finally
		{
			// The file is closed both when the lookup throws and when the history is returned.
			fn.close();
		}
	}
}
