/*
 * Command-line batch that scans one month's daily file through index 2 and passes each qualifying
 * yymm and application number to ToReinsurance. A record qualifies when its policy type is not
 * 'R', its plan is a reinsurable GIO plan, and its effective date compares at or after 25551001.
 * With two arguments, only records whose policy date equals the second argument are processed;
 * with one, the whole file is scanned. The process exits with 0 on success and 2 on any exception.
 */
package rte.bl.underwrite.urte;

import insure.Insure;
import insure.PlanType;

import manit.M;
import manit.Masic;
import manit.Mrecord;

class InsertGIOToReins {

public static void main(String[] args) {
	if (args.length == 2) new InsertGIOToReins(args[0], args[1]);
	else                  new InsertGIOToReins(args[0]);
	return;
}
InsertGIOToReins(String yymm, String policyDate) {
	try {
		Mrecord daily = Masic.opens("daily"+yymm+"@cunderwrite");
		daily.start(2);
		boolean nex = daily.equalGreat(policyDate);
		while (nex && daily.get("policyDate").compareTo(policyDate) == 0) {
			if (daily.get("policyType").charAt(0) != 'R'
			 && PlanType.isGIOPlan(daily.get("planCode"))
			 && M.cmps(daily.get("effectiveDate"), "25551001") >= 0
			 && Insure.canReinsure(daily.get("planCode"))) {
				new ToReinsurance().result(new String[] { daily.get("yymm"),daily.get("applicationNo")});
			}
			nex = daily.next();
		}
		daily.close();
		System.exit(0);
	} catch (Exception e) {
		System.out.println("Error --> "+e.getMessage());
		System.exit(2);
	}
}
InsertGIOToReins(String yymm) {
	try {
		Mrecord daily = Masic.opens("daily"+yymm+"@cunderwrite");
		daily.start(2);
		boolean nex = daily.first();
		while (nex) {
			if (daily.get("policyType").charAt(0) != 'R'
			 && PlanType.isGIOPlan(daily.get("planCode"))
			 && M.cmps(daily.get("effectiveDate"), "25551001") >= 0
			 && (yymm.compareTo("255606") != 0 ||  M.ctoi(daily.get("policyDate")) <= 11)
			 && Insure.canReinsure(daily.get("planCode"))) {
				new ToReinsurance().result(new String[] { daily.get("yymm"),daily.get("applicationNo")});
			}
			nex = daily.next();
		}
		daily.close();
		System.exit(0);
	} catch (Exception e) {
		System.out.println("Error --> "+e.getMessage());
		System.exit(2);
	}
}
}
