/*
 * Checks that an application can get a new single-premium document job and returns the applicant's
 * full name. The application must exist for this user and period, and its plan must be single
 * premium or investment. No SINGLE_DOCUMENT job may exist for it unless that job's remark contains
 * a given marker text. Each failed check calls exit with code 9.
 */
package rte.bl.underwrite.preunderwrite;

import insure.PlanType;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectJobYYMMCunderwrite;

import utility.cfile.XTempList;
import utility.underwrite.ProcessID;
import utility.underwrite.UNW;

public class NewSingleDoc extends MrteUsr {

	private CunderwriteCenter cunderwriteCenter;

    @Override
    public boolean paramOK(Object obj) {
        return CheckParam.checkStringArray(obj,2) ;
    }

    @Override
    public Object result(Object obj) throws Exception {
		String [] s = (String[])obj ;
		String yymm = s[0] ;
		String applicationNo = s[1] ;
		cunderwriteCenter = new CunderwriteCenter();
		Record appln = cunderwriteCenter.getApplnYYMMRecordByApplicationNo(user,yymm, applicationNo) ;
		if(appln == null)
			exit(M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e40\u0e25\u0e02\u0e04\u0e33\u0e02\u0e2d\u0e19\u0e35\u0e49\u0e43\u0e19\u0e41\u0e1f\u0e49\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25"),9);
		if(!PlanType.isSinglePremiumPlan(appln.get("planCode")) && !PlanType.isInvestment(appln.get("planCode")))
			exit(M.stou("\u0e44\u0e21\u0e48\u0e43\u0e0a\u0e48\u0e41\u0e1a\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19 \u0e18\u0e19\u0e23\u0e31\u0e01\u0e29\u0e4c"),9);
		XTempList xTempList = new SelectJobYYMMCunderwrite().selectByApplicationNo(yymm, applicationNo);
		for(boolean flag=xTempList.first();flag;flag=xTempList.next()){
			if(xTempList.get("processNo").compareTo(ProcessID.SINGLE_DOCUMENT)==0){
				// A document job whose remark contains the marker is ignored; any other such job
				// stops the request.
				if(xTempList.get("remark").indexOf(M.stou("\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01"))<0) exit(M.stou("\u0e21\u0e35\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e17\u0e27\u0e07\u0e40\u0e2d\u0e01\u0e2a\u0e32\u0e23\u0e41\u0e25\u0e49\u0e27"),9);
			}
		}
        return(UNW.getFullName(appln));
    }

}
