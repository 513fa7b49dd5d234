/*
 * Walks every record in pendingpolicy. For each one whose application exists in that period's
 * appln file, it sets printStatus to Y. When portbook has the application's branch, it also adds a
 * row with region, application number and period to region_checkqueue. The queue name ends in "i"
 * for industrial plans and "o" for all others. result returns null.
 */
package rte.bl.underwrite.preunderwrite;

import insure.PlanType;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class PendingApproval extends Mrte{
	public boolean paramOK(Object param){
		System.out.println("check Param ");
		return param instanceof String;
	}
	public Object result(Object param) throws Exception{
        insertCheckQueue((String)param);
        return null;
	}
	void insertCheckQueue(String branchCode) throws Exception{
        Mrecord pen = CFile.opens("pendingpolicy@cunderwrite");
        Mrecord prtb = CFile.opens("portbook@cunderwrite");
        for(boolean flag=pen.first();flag;flag=pen.next()){
            // A separate appln file is opened for each pending record, since records can come from
            // different periods, and it is closed at the end of the same pass.
            Mrecord appln = CFile.opens("appln"+pen.get("yymm")+"@cunderwrite");
            if(appln.equal(pen.get("applicationNo"))){
                pen.set("printStatus","Y");
                pen.update();
                String addr = PlanType.isIndustrialPlan(appln.get("planCode"))?"i":"o";
                Mrecord regionCheckQueue = CFile.opens("region_checkqueue"+addr);
                if(prtb.equal(appln.get("branch"))){
                    regionCheckQueue.set("regionCode",prtb.get("regionCode"));
                    regionCheckQueue.set("applicationNo",pen.get("applicationNo"));
                    regionCheckQueue.set("yymm",pen.get("yymm"));
                    regionCheckQueue.insert();
                }
                // The queue is closed whether or not a row was inserted.
                regionCheckQueue.close();
            }
            appln.close();
        }
        pen.close();
        prtb.close();
	}
}
