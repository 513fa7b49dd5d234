/*
 * Answers whether a region counts as a laser branch, taking either a region code alone (checked as
 * of today) or a region code and date pair; the answer is currently true for every input.
 */
package rte.bl.underwrite.policy;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.urte.URTE;

import utility.support.DateInfo;

public class IsLaserBranch extends Mrte {
public IsLaserBranch() {
	super();
}
public boolean paramOK(Object o) {
	return o instanceof String || CheckParam.checkStringArray(o,0);
}
public Object result(Object o) throws Exception {
	String 	regionCode = "";
	String  asOf	   = "00000000";
	if (o instanceof String) {
		regionCode = o.toString();
		asOf	   = DateInfo.sysDate();
	} else {
		String[] param = (String[]) o;
		regionCode 	   = param[0];
		asOf		   = param[1];
	}
	return new Boolean(isLaserBranch(regionCode,asOf));
		
}
/**
 * Converts a branch to its region code through URTE and checks it as of today.
 */
public boolean isLaserBranch(String branch) throws Exception {
	return isLaserBranch(URTE.getRegionCode(branch),DateInfo.sysDate());
}
public boolean isLaserBranch(String regionCode, String asOf) throws Exception {
	return true;
}
}
