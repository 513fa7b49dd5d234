/*
 * Prints each daily underwriting record whose plan PlanType.isGIOPlan accepts and whose
 * effectiveDate is at or after a fixed cutoff but whose applicationNo has no workreins record.
 */
import insure.PlanType;

import manit.M;
import manit.Masic;
import manit.Mrecord;

class CheckGIO {
	public static void main (String[] args) {
		Mrecord nb = Masic.opens("daily"+args[0]+"@cunderwrite");
		Mrecord wait = Masic.opens("workreins@cunderwrite");
		for (boolean b1 = nb.first();b1;b1 = nb.next()) {
			if (PlanType.isGIOPlan(nb.get("planCode")) && M.cmps(nb.get("effectiveDate"),"25551001")>=0) {
				// great can stop on a later record, so the key is compared again; both a failed
				// lookup and a mismatched key are reported as "NO".
				if (!wait.great(nb.get("applicationNo")) || wait.get("applicationNo").compareTo(nb.get("applicationNo"))!=0)
					System.out.println("NO - "+nb.get("applicationNo")+" "+nb.get("effectiveDate")+" "+nb.get("planCode")); 
			}
		}
		wait.close();
	}
}
