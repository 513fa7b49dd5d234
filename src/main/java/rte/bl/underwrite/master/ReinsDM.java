/*
 * Creates DM PA renewal entries for branch 801 submissions paid on the system date. It walks
 * dsubmit from "801"+runDate and keeps each temp policy that is in ordmast, has a DM PA plan and a
 * payPeriod ending in "01", is not yet in this year's dmrenewpa file, and is in dmmaster. For each
 * one it fills rekpfile's buffer and hands a copy to insertDMFile. That method writes the
 * dmrenewpa entry and copies the new effective date into dmapplication; the caller then updates
 * dmmaster the same way.
 */
package rte.bl.underwrite.master;

import insure.PlanType;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.support.DateInfo;

class ReinsDM {
  /**
   * Constructing the object runs the whole job, and any exception passes up to main.
   */
  ReinsDM(String runDate) throws Exception {
    reinsPAPolicy(runDate);
  }

  public static void main(String[] args) {
    try {
      String runDate;
      runDate = DateInfo.sysDate();
      // Arguments are ignored: the run date is always the system date. The exit code is 0 on
      // success and 1 on any exception.
      new ReinsDM(runDate);
      System.exit(0);
    }
    catch (Exception e) {
      System.out.println("Err " + e.getMessage());
      System.exit(1);
    }
  }

  void reinsPAPolicy(String runDate) throws Exception {
    System.out.println("Run at data  period = " + runDate);

    Mrecord dsubfile1 = Masic.opens("dsubmit@cbranch");
    dsubfile1.start(3);
    Mrecord renewfile = Masic.opens("dmrenewpa" + DateInfo.sysDate().substring(0, 4) + "@cunderwrite");
    Mrecord refile = Masic.opens("rekpfile@cunderwrite");
    Mrecord dmmasfile = Masic.opens("dmmaster@cunderwrite");
    Mrecord orfile = Masic.opens("ordmast@mstpolicy");

    // Reads from the first key equal to or after "801"+runDate while forBranch is 801 and payDate
    // equals the run date.
    boolean b = dsubfile1.equalGreat("801" + runDate);
    while (b && dsubfile1.get("forBranch").compareTo("801") == 0 && dsubfile1.get("payDate").compareTo(runDate) == 0) {
      if (! (orfile.equal(dsubfile1.get("tempPolicyNo")))) {
        b = dsubfile1.next();
        continue;
      }
      else {
        System.out.println(dsubfile1.get("tempPolicyNo"));
        if (PlanType.isDMPAPlan(dsubfile1.get("planCode"))) {
          // Only pay periods whose third and fourth characters are "01" are taken, e.g. 0301 but
          // not 0302.
          if (dsubfile1.get("payPeriod").substring(2, 4).compareTo("01") == 0) {
            // A policy already in this year's dmrenewpa is skipped, so a second run on the same
            // day adds no second entry.
            if (renewfile.equal(dsubfile1.get("tempPolicyNo"))) {
              b = dsubfile1.next();
              continue;
            }
            if (dmmasfile.equal(dsubfile1.get("tempPolicyNo"))) {
              System.out.println(dsubfile1.get("tempPolicyNo") + " "+dsubfile1.get("payPeriod"));
              // refile only serves as a field buffer here; its fields are stored through the copy
              // given to insertDMFile.
              refile.set('0');
              refile.set("policyNo", dsubfile1.get("tempPolicyNo"));
              refile.set("branch", dsubfile1.get("forBranch"));
              // The date comes from the master's effectiveDate and payPeriod, not from a receipt;
              // a 29 February date becomes the last day of February in the new year.
              String effDate = M.dec(M.addnum(orfile.get("effectiveDate").substring(0, 4),
                  (orfile.get("payPeriod")).substring(0, 2))) + (orfile.get("effectiveDate")).substring(4);
              if ( (orfile.get("effectiveDate")).substring(4,8).compareTo("0229") == 0) {
                int days = DateInfo.daysInMonth(effDate);
                effDate = effDate.substring(0,6) + M.setlen(M.itoc(days),2);
              }
              refile.set("effectiveDate", effDate);
              refile.set("planCode", orfile.get("planCode"));
              refile.set("age", M.setlen(M.dec(M.addnum(orfile.get("insuredAge"),
                                                           (orfile.get("payPeriod")).substring( -0, 2))), 2));
              // Premium comes from the submission, while receipt and policyDate come from the
              // master's rpNo and payDate.
              refile.set("premium", dsubfile1.get("premium"));
              refile.set("flag", "N");
              refile.set("receipt", orfile.get("rpNo"));

              System.out.println("IS DM RENEW 01 At Branch");
              refile.set("policyDate", orfile.get("payDate"));
              System.out.println(refile.get("policyNo")+" "+refile.get("effectiveDate")
                                 +" "+dsubfile1.get("payPeriod")+" "+refile.get("receipt"));
              // The first four characters of dmmaster's referenceNo name the dmapplication file to
              // update.
              insertDMFile(refile.copy(),dmmasfile.get("referenceNo").substring(0,4));
              //update master file
              if (dmmasfile.equal(refile.get("policyNo"))) {
                dmmasfile.set("effectiveDate", refile.get("effectiveDate"));
                dmmasfile.update();
              }
            }
          }
        }
      }
      b = dsubfile1.next();
    }
  }

  /**
   * Writes one dmrenewpa entry from the given record and updates the matching dmapplication
   * record, using its own file handles and closing both at the end.
   */
  void insertDMFile(Record dundlog, String yymm) {
    Mrecord renewfile = Masic.opens("dmrenewpa" + DateInfo.sysDate().substring(0, 4) + "@cunderwrite");
    Mrecord dmapfile = Masic.opens("dmapplication" + yymm + "@cunderwrite");
    dmapfile.start(1);
    final String[] fields = new String[] {
        "policyNo", "policyDate", "branch", "effectiveDate", "planCode",
        "premium", "flag", "bookNo"};

    // The buffer is set with ' ' before the copy, where the rekpfile records in the other methods
    // use '0'.
    renewfile.set(' ');
    for (int i = 0; i < fields.length; i++)
      renewfile.set(fields[i], dundlog.get(fields[i]));

    // flag and bookNo copied from the record are overwritten here with Y and 01010.
    renewfile.set("flag", "Y");
    renewfile.set("pFlag", "1");
    renewfile.set("bookNo", "01010");
    // The record's receipt and age fields are stored as rpNo and insuredAge.
    renewfile.set("rpNo", dundlog.get("receipt"));
    renewfile.set("insuredAge", dundlog.get("age"));
    renewfile.set("yymm", yymm);
    System.out.println("insert dmrenewpa");
    renewfile.insert();

    // Only an existing dmapplication record is updated; none is created when the policy is
    // missing.
    if (dmapfile.equal(dundlog.get("policyNo"))) {
      dmapfile.set("effectiveDate", dundlog.get("effectiveDate"));
      dmapfile.update();
    }

    renewfile.close();
    dmapfile.close();
  }

}
