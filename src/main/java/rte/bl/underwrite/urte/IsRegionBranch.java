/*
 * Answers a yes-or-no question about one branch from its portbook record, which is fetched through
 * CunderwriteCenter with the session user.
 */
package rte.bl.underwrite.urte;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

public class IsRegionBranch extends MrteUsr 
{
	public boolean paramOK(Object obj) {
		return obj instanceof String;
	}
	/**
	* Tells whether the branch is marked as a region branch in portbook.
	*/
	@Override
	public Object result(Object obj) throws Exception
	{
		String branch = obj.toString();

		Record n = (new CunderwriteCenter()).getPortbookRecordByBranch(user, branch);
		System.out.println("branch : "+branch);
		// With no portbook record, exit is called with status 9; otherwise only an exact "Y"
		// counts as true.
		if(n==null)
			exit(M.stou("ไม่พบข้อมูลสาขาใน portbook"),9);
		
		return new Boolean(n.get("isRegionBranch").compareTo("Y") == 0);
	}
}
