/*
 * Scans application rows of the month in args[0] from key "2190" onward. For UL plans that have an
 * hrid row keyed applicationNo plus "TO1", it looks up the universallife row. Where
 * M.itis(topUpPremium,'0') is false, it overwrites topUpPremium and prints the policy number.
 */
import insure.PlanType;

import manit.M;
import manit.Masic;
import manit.Mrecord;

class ListTO1 {
    public static void main(String args[]) {
	Mrecord universal = Masic.opens("universallife@universal");

	Mrecord appln = Masic.opens("appln" + args[0] + "@cunderwrite");
	appln.start(1);
	Mrecord hrid = Masic.opens("hrid" + args[0] + "@cunderwrite");

	// The loop has no stop key, so it runs from great("2190") to the end of the file in the order
	// set by start(1).
	for(boolean r=appln.great("2190"); r; r=appln.next()) {
            if(
		    PlanType.isUL(appln.get("planCode")) &&
		    hrid.equal(appln.get("applicationNo") + "TO1")  == true &&
		    universal.equal(appln.get("policyNo")) == true &&
		    M.itis(universal.get("topUpPremium"), '0') == false
	    ) {
		// This writes to universallife; the value stored is M.clears('0',9).
		universal.set("topUpPremium", M.clears('0',9));
		universal.update();
		System.out.println(appln.get("policyNo"));
	    }
	}

	universal.close();
    }
}
