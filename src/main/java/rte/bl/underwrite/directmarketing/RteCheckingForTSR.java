/*
 * Answers TSR checks chosen by the first character of arr[0]: '1' runs the yellow card lookups and
 * returns "T" or "F", '2' returns the delivery rdNo of a policy or "2", and any other value
 * returns "1". main runs result on the command-line arguments.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDmdeliverYYMMCunderwrite;

import utility.cfile.XTempList;
import utility.underwrite.ClientYC;

public class RteCheckingForTSR extends MrteUsr
{
	public boolean paramOK(Object o)
	{
		return true;
	}

	public Object result(Object o) throws Exception
	{
		String[] arr = (String[]) o;
		if ( arr[0].charAt(0) == '1' )
		{
			return checkYellowCard(arr);
		}
		else if ( arr[0].charAt(0) == '2' )
		{
			return checkRdNo(arr);
		}
		return "1";
	}

	/**
	 * Tries three ClientYC lookups in order, by arr[1], by arr[2] and arr[3], then by arr[1] to
	 * arr[4], and returns "T" at the first hit.
	 */
	public String checkYellowCard(String[] arr) throws Exception
	{
		boolean ok = false;
		ok = ClientYC.haveYC(arr[1]);
		if ( ok )
			return "T";
		
		ok = ClientYC.haveYC(arr[2],arr[3]);
		if ( ok )
			return "T";

		ok = ClientYC.haveYC(arr[1],arr[2],arr[3],arr[4]);
		if ( ok )
			return "T";
		
		return "F";
	}

	public String checkRdNo(String[] arr) throws Exception
	{
		CunderwriteCenter unw = new CunderwriteCenter();
		SelectDmdeliverYYMMCunderwrite sel = new SelectDmdeliverYYMMCunderwrite();
		Record mas = unw.getDmmasterRecordByPolicyNo(user,arr[1]);
		if(mas == null)
			return "2";
		// The first four characters of referenceNo name the dmdeliver table, and the rest is the
		// application number.
		String yymm = mas.get("referenceNo").substring(0,4);
		String ref = mas.get("referenceNo").substring(4).trim();

		if(!DBFactory.isExist("dmdeliver"+yymm,"@cunderwrite"))
			return "2";

		String rdNo = "0000000000000";
		XTempList xdev = sel.selectByApplicationNo(yymm,ref,"0");
		// When several rows match, the rdNo of the last one is kept.
		for(boolean w=xdev.first();w;w=xdev.next())
		{
			rdNo = xdev.get("rdNo").trim();
		}
		// A blank or all-zero rdNo, which includes the case where no row matched, gives "2".
		if(M.itis(rdNo,'0') || rdNo.trim().length() == 0)
			return "2";
		else
			return rdNo;
	}

	public static void main(String[] args)
	{
		try
		{
			RteCheckingForTSR tsr = new RteCheckingForTSR();

			String detail = (String)tsr.result(args);

			System.out.println("show  "+args[0]+" : "+detail);
		}
		catch(Exception e)
		{
			System.out.println("Error : "+e.getMessage());
		}
	}
}
