/*
 * Prints the dsubmit records for branch 007 that are PA plans with payStatus R and whose
 * submitBranch equals forBranch. Any exception is reported only as a printed message.
 */
package rte.bl.underwrite.urterpt;

import insure.PlanType;

import manit.Masic;
import manit.Mrecord;

public class TestRegion {
  public static void main(String[] args) {
    new TestRegion();
  }

  TestRegion() {
    chkRegion();
  }

  public void chkRegion() {
    try {
      Mrecord dsubmit = Masic.opens("dsubmit@cbranch");
      String branch = "007";
			dsubmit.start(3);
			for (boolean m = dsubmit.equalGreat(branch); m; m = dsubmit.next()) {
				// The walk stops at the first record with another forBranch, so only the run that
				// starts where equalGreat lands is examined.
				if (!dsubmit.get("forBranch").equals(branch)) break;
				if (PlanType.isPAPlan(dsubmit.get("planCode")) &&
					dsubmit.get("payStatus").compareTo("R") == 0) {
					if (dsubmit.get("submitBranch").compareTo(dsubmit.get("forBranch")) == 0) {
						System.out.println("policyNo : " + dsubmit.get("reference"));
						System.out.println("payDate : " + dsubmit.get("payDate"));
						System.out.println("submitBranch : " + dsubmit.get("submitBranch"));
						System.out.println("forBranch : " + dsubmit.get("forBranch"));
					}					
				}
			}

    } catch (Exception e) {
      System.out.println("ERROR : " + e.getMessage() );
    }
  }

}
