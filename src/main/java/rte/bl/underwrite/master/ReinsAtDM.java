/*
 * Turns renewal entries whose policy number starts with '8' into reinsurance records. It walks the
 * year's dmrenewpa file, looks each policy up in ordmast, and scans its orctrl receipts backwards
 * for the master's pay period. For a DM PA, PA or cancer YRT plan it writes a new rekpfile record
 * from that receipt and then deletes the renewal entry.
 */
package rte.bl.underwrite.master;

import insure.PlanType;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.support.DateInfo;

class ReinsAtDM {
  public static void main(String[] args) {
    // A first argument is used as the run date only when it has exactly 8 characters; otherwise
    // the system date is used.
    if (args.length != 0 && (args[0]).length() == 8)
      new ReinsAtDM().reinsPAPolicy(args[0]);
    else
      new ReinsAtDM().reinsPAPolicy(DateInfo.sysDate());
    System.exit(0);
  }

  void reinsPAPolicy(String runDate) {
    try {
      String submitDate = runDate;
      String period = DateInfo.getDefaultPeriod(submitDate);
      System.out.println("Run at data = " + submitDate + " period = " + period + " runDate = " + runDate);
      Mrecord acfile = CFile.opens("dmrenewpa" + submitDate.substring(0, 4) + "@cunderwrite");
      Mrecord refile = CFile.opens("rekpfile@cunderwrite");
      Mrecord orfile = CFile.opens("ordmast@mstpolicy");
      Mrecord rpfile = CFile.opens("orctrl@receipt");
      rpfile.start(1);
      boolean ac = acfile.great("8");
      // The loop stops at the first entry whose policy number does not start with '8', or when the
      // file runs out.
      while (ac && (acfile.get("policyNo")).charAt(0) == '8') {
        if (orfile.equal(acfile.get("policyNo"))) {
          Record orc = null;
          boolean rok = false;
          // Seeking past policyNo+"9999" and stepping back starts the scan at the policy's last
          // receipt; if the seek fails, rok stays false and no receipt is read.
          if (rpfile.great((acfile.get("policyNo")) + "9999"))
            rok = rpfile.previous();
          while (rok && (rpfile.get("policyNo")).compareTo(acfile.get("policyNo")) == 0) {
            if ((orfile.get("payPeriod")).compareTo(rpfile.get("payPeriod")) == 0) {
              if ("PBE".indexOf(rpfile.get("currentStatus")) >= 0) {
                if (PlanType.isDMPAPlan(orfile.get("planCode")) ||
                    PlanType.isPAPlan(orfile.get("planCode")) ||
                    PlanType.isCancerYRT(orfile.get("planCode"))) {
                  orc = rpfile.copy();
                  break;
                }
              }
            }
            rok = rpfile.previous();
          }
          if (orc != null) {
            if (refile.equal(orc.get("policyNo"))) {
              // A rekpfile record whose receipt matches both the master and the receipt is kept,
              // and the renewal entry is not deleted.
              if (refile.get("receipt").compareTo(orfile.get("rpNo")) == 0 && refile.get("receipt").compareTo(orc.get("rpNo")) == 0) {
                ac = acfile.next();
                continue;
              }
              refile.delete();
            }
            refile.set('0');
            refile.set("policyNo", acfile.get("policyNo"));
            refile.set("branch", acfile.get("branch"));
            // Adds the first two digits of payPeriod to the receipt's effective year and keeps
            // month and day, e.g. 25600315 with payPeriod 0301 gives 25630315.
            String eff = M.dec(M.addnum(orc.get("effectiveDate").substring(0, 4),
                (orc.get("payPeriod")).substring(0, 2))) + (orc.get("effectiveDate")).substring(4);
            // a 29 February date is moved to the last day of that month in the target year
            if ( (orc.get("effectiveDate")).substring(4,8).compareTo("0229") == 0) {
              int days = DateInfo.daysInMonth(eff);
              eff = eff.substring(0,6) + M.setlen(M.itoc(days),2);
            }
           refile.set("effectiveDate", eff);
            refile.set("planCode", orfile.get("planCode"));
            // Age is insuredAge plus the same two digits, set to two characters, e.g. 35 with 0301
            // gives 38.
            refile.set("age", M.setlen(M.dec(M.addnum(orfile.get("insuredAge"),
                (orc.get("payPeriod")).substring(0, 2))), 2));
            System.out.println("rein =  " + orc.get("policyNo") + " " + orc.get("payPeriod") + " " + orfile.get("effectiveDate") +
                " " + eff);
            refile.set("premium", orc.get("premium"));
            refile.set("flag", "N");
            refile.set("receipt", orc.get("rpNo"));
            refile.set("reserve", "3");
            refile.insert();
            acfile.delete();
          }
        }
        ac = acfile.next();
      }
    }
    catch (Exception e) {
      System.out.println("Error = " + e.getMessage());
      // Any failure prints its message and ends the process with exit code 2.
      System.exit(2);
    }
  }

}
