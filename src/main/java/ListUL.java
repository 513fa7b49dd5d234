/*
 * For each UL row in daily<args[0]>, deletes that policy's ordmast row if one exists. It then
 * prints applicationNo, yymm and policyNo when the row's application in appln<yymm> has a status
 * starting with 'W'.
 */
import insure.PlanType;

import manit.Masic;
import manit.Mrecord;

class ListUL {
    public static void main(String args[]) {
	Mrecord daily = Masic.opens("daily" + args[0] + "@cunderwrite");
	Mrecord ordmast = Masic.opens("ordmast@mstpolicy");

	for(boolean r=daily.first(); r; r=daily.next()) {
	    if (
		PlanType.isUL(daily.get("planCode"))
	    ){
		// The delete happens before the status check and does not depend on its result.
		if(ordmast.equal(daily.get("policyNo")))
		    ordmast.delete();
		Mrecord appln = Masic.opens("appln" + daily.get("yymm") + "@cunderwrite");
		if(
			appln.equal(daily.get("applicationNo")) == true &&
			appln.get("status").charAt(0) == 'W'
		) {
		    System.out.println(daily.get("applicationNo") + " " + daily.get("yymm") + " " + daily.get("policyNo"));
		}
		appln.close();
	    }
	}

	daily.close();
    }
}
