/*
 * Returns the underwriting section named in the portbook entry for a branch, taking the branch as
 * a String parameter and using the inherited user for the lookup.
 */
package rte.bl.underwrite.urte;

import layout.bean.cunderwrite.PortbookBean;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

public class GetUnwSection extends MrteUsr {

	public boolean paramOK(Object p) {
		return (p instanceof String);
	}
	
	public Object result(Object p) throws Exception {
		return getUnwSection(p.toString());
	}

	public String getUnwSection(String branch) throws Exception {
		System.out.println("- GetUnwSection for " + branch);
		PortbookBean portbook =
				new CunderwriteCenter().getPortbookByBranch(
					user, branch);
		if (portbook != null) {
			String unw_sect = portbook.getWhichUnderwrt();
			System.out.println("- GetUnwSection for " + branch + " ==> " + unw_sect);
			return unw_sect;
		}
		// A branch with no portbook entry gives status 2.
		throw new UnwException(UT.NOT_IN_PORTBOOK,2);
	}
	
}
