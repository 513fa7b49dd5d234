/*
 * Returns the underwriting section that Structure.underwriteBySalesB gives for two branch codes.
 */
package rte.bl.underwrite.user;

import rte.MrteUsr;

import utility.underwrite.Structure;

public class GetSectionByAppBranch extends MrteUsr {
	//p[0] Branch
	//p[1] Branch2
	public boolean paramOK(Object p) {
		return ((p instanceof String[]));
	}

	public Object result(Object p) throws Exception {
		return getSectionByAppBranch((String[])p);
	}	

	String getSectionByAppBranch(String[] p) throws Exception {
		// paramOK checks only the type, so an array shorter than two elements fails here.
		return Structure.underwriteBySalesB(p[0], p[1]);
	}
}
