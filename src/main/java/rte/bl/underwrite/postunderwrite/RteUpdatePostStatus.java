/*
 * Sets postStatus "05" on the postunderwrt record that great(policyNo) finds on index 2, only when
 * that record's policyNo equals the argument exactly, and always returns an empty string.
 */
package rte.bl.underwrite.postunderwrite;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteUpdatePostStatus extends Mrte {
	public boolean paramOK(Object param) {
		return (param instanceof String) ;
	}

	public Object result(Object param) throws Exception {
		String policyNo = (String) param;
		Mrecord postunw = CFile.opens("postunderwrt@cunderwrite");
		postunw.start(2);
		if(postunw.great(policyNo) && 
		   M.cmps(postunw.get("policyNo"),policyNo) == 0) {
		   	postunw.set("postStatus", "05");
		   	postunw.update();
		}
		return "";
	}
}
