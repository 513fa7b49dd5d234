/*
 * Lists invalid-data messages for an employee's open post-underwriting cases. It walks
 * postunderwrt rows whose `employeeID` equals the input and skips those `UnderwrtJob.isConclude`
 * reports as concluded. For each remaining policy it scans masterinvalid from
 * `typeOfPolicy+policyNo`, adding `{policyNo, errorCode description, detail}` for rows whose
 * `okStatus` starts with 'N'.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.support.InvalidInfo;
import utility.underwrite.UnderwrtJob;

public class GetPostInvalidPolicy extends Mrte{

	public boolean paramOK(Object obj) {
		return obj instanceof String;
	}

	public Object result(Object obj) throws Exception{
		Vector record = new Vector();
		Mrecord postunderwrt = Masic.opens("postunderwrt@cunderwrite");
		Mrecord masterinvalid = Masic.opens("masterinvalid@mstlogfile");
		
		String index = (String)obj;
		boolean find = postunderwrt.great(index);
		while(find&&M.cmps(postunderwrt.get("employeeID"),index)==0){
			if(!UnderwrtJob.isConclude(postunderwrt.get("postStatus"))){
				boolean find2 = masterinvalid.great(postunderwrt.get("typeOfPolicy")+postunderwrt.get("policyNo"));
				// The inner scan stops once `policyNo` changes; the type is only used to position
				// the start.
				while(find2&&postunderwrt.get("policyNo").compareTo(masterinvalid.get("policyNo"))==0){
					// Only rows still flagged 'N' are reported, so entries with any other status
					// are left out.
					if(masterinvalid.get("okStatus").charAt(0)=='N'){
						record.add(new String[]{postunderwrt.get("policyNo"),InvalidInfo.invalidDescription(masterinvalid.get("errorCode")),masterinvalid.get("detail")});
					}
					find2 = masterinvalid.next();
				}
			}
			find = postunderwrt.next();
		}
		postunderwrt.close();
		masterinvalid.close();
		return record;
	}

}
