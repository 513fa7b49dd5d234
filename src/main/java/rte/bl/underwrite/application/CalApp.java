/*
 * Recalculates an application's premium and copies the new total into its application-file record.
 * The application set is loaded by month and application number, and CalAppPremium receives the
 * application, hkbn, and all tRider and tDpd data. The record is then fetched and updated through
 * CunderwriteCenter for the calling user.
 */
package rte.bl.underwrite.application;

import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.ApplnYYMMRecord;

import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

import utility.underwrite.AppSet;
import utility.underwrite.CalAppPremium;
import utility.underwrite.ClientApp;

/**
 * @usage <p>Calculate Application Premium</p>
 */
public class CalApp extends MrteUsr {
	public boolean paramOK(Object o) {
		return CheckParam.checkStringArray(o, 2);
	}
	
	public static void main(String[] args) throws Exception {
		(new CalApp()).result(new String[] { "6010", "WAP057935" });
	}
	
	//	parameter1: yymm, param2: APPLICATION NO
	public Object result(Object o) throws Exception {
		String[] r = (String[])o;
		calApp(r[0], r[1]);
		return null;
	}
	
	public void calApp(String yymm, String applicationNo) throws Exception {
		CunderwriteCenter center = new CunderwriteCenter();

		/** Rider Subroutine */
		AppSet appSet = ClientApp.getApplication(yymm,applicationNo);
		CalAppPremium cal = new CalAppPremium(appSet.app, appSet.hkbn, appSet.tRider.allData(), appSet.tDpd.allData());				
			
		/** Update Application File */
		Record rec = ApplnYYMMRecord.getRecord(center.getApplnYYMMByApplicationNo(user, yymm, applicationNo));
		if ( rec != null ){
			// The bean is taken before totalPrem is set, so updateApplnYYMM receives both the old
			// and the new state of the same record. When no record is found the update is skipped.
			ApplnYYMMBean bean = ApplnYYMMRecord.getApplnYYMMBean(rec);
			rec.set("totalPrem", appSet.app.get("totalPrem"));
			center.updateApplnYYMM(user, yymm, bean, ApplnYYMMRecord.getApplnYYMMBean(rec));
		}
	}
}
