/*
 * Finds the name a policy holder had before a name change for a year-month and register pair. It
 * first looks up the endorsed record keyed by `yymm+register`. It then opens the half-month alname
 * file named after that record's `endorseDate` and returns the old prename abbreviation, first
 * name and last name. It returns an empty string when either lookup fails.
 */
package rte.bl.underwrite.postunderwrite;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.prename.Prename;

public class FindOldChangeName extends Mrte{

	public boolean paramOK(Object obj) {
		return CheckParam.checkStringArray(obj,2);
	}

	public Object result(Object obj) throws Exception{
		String[] param = (String[])obj; 
		String yymm = param[0];
		String register = param[1]; 
		Mrecord endorsed = Masic.opens("endorsed@cunderwrite");
		if(endorsed.equal(yymm+register))
		{
			// alname files are kept per half month, suffixed with day 15 or 30
			String sday = "30";
			// Characters 6 to 8 of `endorseDate` give the day. Day 15 or lower picks suffix "15"
			// and day 16 or higher keeps "30", so day 15 gives "15" and day 16 gives "30".
			String day = endorsed.get("endorseDate").substring(6,8);
			if( M.ctoi(day) < 16 )
				sday = "15";
						
			Mrecord alname = Masic.opens("alname"+endorsed.get("endorseDate").substring(0,6)+sday+"@srvservice");
			// `great` lands on the first key at or above `yymm+endorseDate`. That row is only
			// accepted when its `policyNo` equals the endorsed one; otherwise the method falls
			// through to the empty string.
			if(alname.great(yymm+endorsed.get("endorseDate")))
				if(alname.get("policyNo").compareTo(endorsed.get("policyNo"))==0)
				return Prename.getAbb(alname.get("oldPrename"))+alname.get("oldFirstname").trim()+" "+alname.get("oldLastname").trim();
		}
		return "";
	}

}
