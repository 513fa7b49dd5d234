/*
 * Maps a branch code to its region code through the portbook bean that CunderwriteCenter fetches
 * with the inherited user. A branch with no portbook entry throws RteException with
 * UT.NOT_IN_PORTBOOK and code 2, so null is never returned.
 */
package rte.bl.underwrite.urte;

import layout.bean.cunderwrite.PortbookBean;

import rte.MrteUsr;
import rte.RteException;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

public class GetRegionCode extends MrteUsr
{
	public boolean paramOK(Object p)
	{
			return (p instanceof String);
	}
	
	@Override
	public Object result(Object p) throws Exception
	{
			return getRegionCode(p.toString());
	}

	public String getRegionCode(String b) throws Exception
	{
		System.out.println("- GetRegionCode for "+b);
		PortbookBean bp = new CunderwriteCenter().getPortbookByBranch(user,b);
		System.out.println("-- portBean = null --> "+(bp==null));
		if (bp==null)
		{
			System.out.println("- GetRegionCode not found ");
			throw new RteException(UT.NOT_IN_PORTBOOK,2);
		}
		else
		{
				String regCode = bp.getRegionCode();
				System.out.println("- GetRegionCode for "+b+" ==> "+regCode);
				return regCode;
		}
	}
	/**
	 * Calls result directly on a new object with branch "032", then prints the region code or the
	 * stack trace.
	 */
	public static void main(String[] a)
	{
		try
		{
			String s = (String) new GetRegionCode().result("032");
			System.out.println("-- s = "+s);				
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
