import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.underwrite.UnderwrtJob;

/**
 * Counts and prints freelook policies that exist in ordmast and have a job-17 postunderwrt row
 * whose status UnderwrtJob.isConclude accepts and whose postStatusDate lies inside a fixed
 * inclusive range.
 */
class List800 {
	public static void main(String[] argv) {
		Mrecord freelook = Masic.opens("freelook@cunderwrite");

		Mrecord postunderwrt = Masic.opens("postunderwrt@cunderwrite");
		// Key 2 lets great on the policy number reach that policy's rows as a run; the loop breaks
		// once policyNo changes.
		postunderwrt.start(2);
		Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
		int fail = 0;
		boolean r = freelook.first();
		while (r) {
			if (ordmast.equal(freelook.get("policyNo"))) {
		
				for (boolean m = postunderwrt.great(freelook.get("policyNo")); m; m = postunderwrt
						.next()) {

					if (postunderwrt.get("policyNo").compareTo(
							freelook.get("policyNo")) == 0) {
						if (postunderwrt.get("jobNo").compareTo("17") == 0) {
							if (UnderwrtJob.isConclude(postunderwrt
									.get("postStatus"))) {
								// Both bounds are inclusive, so dates equal to either end are
								// counted.
								if (M.cmps(postunderwrt
										.get("postStatusDate"), "25540601") >= 0 &&
									M.cmps(postunderwrt
											.get("postStatusDate"), "25541130") <= 0) {
									// fail counts matching rows, not policies; a policy with two
									// matching job-17 rows prints twice with rising numbers.
									fail++;
									System.out.println(fail + " "
											+ freelook.get("policyNo") + " "
											+ freelook.get("freelookDate")
											+ " "
											+ postunderwrt.get("receiveDate")
											+ " "
											+ postunderwrt.get("postStatusDate")
											+ " " + freelook.get("status") + " "+ordmast.get("policyStatus1"));
								}
							}

						}
					} else {
						break;
					}
				}
					
			}
			r = freelook.next();
		}

		freelook.close();
	}
}
