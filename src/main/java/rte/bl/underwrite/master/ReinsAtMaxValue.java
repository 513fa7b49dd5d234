/*
 * Builds reinsurance records from the day's account entries of non-agent branches. For each branch
 * in Branch.non_agent it reads the period's ac file entries paid on the run date with acType 422
 * or 426. For each such entry it walks back through the policy's orctrl receipts to find one for
 * the master's pay period whose money is in. Receipts still awaiting credit or cheque clearance
 * are appended to the credit or chequenotok text files. A cleared receipt on a PA or cancer YRT
 * plan yields a new rekpfile record. Account entries are never deleted.
 */
package rte.bl.underwrite.master;

import insure.PlanType;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.branch.cheque.ChequeService;
import utility.cfile.CFile;
import utility.support.Branch;
import utility.support.DateInfo;

class ReinsAtMaxValue {

  public static void main(String[] args) {
    // Any first argument is taken as the run date, with no length check, and no explicit exit code
    // is set.
    if (args.length > 0)
      new ReinsAtMaxValue().reinsPAPolicy(args[0]);
    else
      new ReinsAtMaxValue().reinsPAPolicy(DateInfo.sysDate());
  }

  void reinsPAPolicy(String runDate) {
    try {
      String submitDate = runDate;
      String period = DateInfo.getDefaultPeriod(submitDate);

      System.out.println("Run at data = " + submitDate + " period = " + period + " runDate = " + runDate);
      Mrecord  braFile = CFile.opens("brafile@commontable");
      Mrecord acFile = CFile.opens("ac" + period + "@cbranch");
      Mrecord reinsFile = CFile.opens("rekpfile@cunderwrite");
      Mrecord orFile = CFile.opens("ordmast@mstpolicy");
      Mrecord rpFile = CFile.opens("orctrl@receipt");
      rpFile.start(1);
      String[] non_agent = Branch.non_agent;
      FileOutputStream
			 fileCredit = new FileOutputStream("/home/oper/credit" + submitDate + ".txt", true);
			  FileOutputStream
			  chequeNotOk = new FileOutputStream("/home/oper/chequenotok.txt", true);
			

      for (int j = 0; j < non_agent.length; j++) {
        System.out.println("branch : " + non_agent[j]);
        // Each branch is read only while entries keep that branch and a payDate equal to the run
        // date.
        boolean b = acFile.great(non_agent[j] + submitDate);
        while (b && acFile.get("branch").compareTo(non_agent[j]) == 0 &&
               M.cmps(acFile.get("payDate"), submitDate) == 0) {
          System.out.println("pol " + acFile.get("policyNo"));
          if ( (acFile.get("acType").compareTo("422") != 0) &&
               (acFile.get("acType").compareTo("426") != 0)) {
            b = acFile.next();
            continue;
          }
          if (orFile.equal(acFile.get("policyNo"))) {
            boolean rok;
            rok = false;
            Record orc = null;
            if (rpFile.great(acFile.get("policyNo") + "9999"))
              rok = rpFile.previous();
            while (rok && (rpFile.get("policyNo")).
                   compareTo(acFile.get("policyNo")) == 0) {
              // Receipts for another pay period, or whose currentStatus is not P, B or E, are
              // stepped over.
              if ( (orFile.get("payPeriod")).compareTo(rpFile.get("payPeriod")) !=
                  0 || "PBE".indexOf(rpFile.get("currentStatus")) < 0) {
                rok = rpFile.previous();
                continue;
              }
              // originalStatus must also be N, X or A.
              if ("NXA".indexOf(rpFile.get("originalStatus")) < 0) {
                rok = rpFile.previous();
                continue;
              }
              String moneyOk = rpFile.get("moneyOk");
              // moneyOk starting with C counts as paid once the run date is at or after
              // M.nextdate(payDate, 3); the comparison is by string, so both dates must share one
              // fixed-width form.
              if (rpFile.get("moneyOk").charAt(0) == 'C') {
                if (runDate.compareTo(M.nextdate(rpFile.get("payDate"), 3)) >=
                    0)
                  moneyOk = "Y";
              }
              else if (rpFile.get("moneyOk").charAt(0) == 'Q') {
                // A cheque receipt (Q) counts as paid when ChequeService.isPass returns a value
                // starting with '1'; otherwise its moneyOk stays unchanged.
                String pass = ChequeService.isPass(rpFile.get("submitNo"),                                                                                     rpFile.get("rpNo"), rpFile.get("payDate"));
                System.out.println("Pay BY Cheque Pass -- " + pass);
                moneyOk = pass.charAt(0) == '1' ? "Y" : rpFile.get("moneyOk");
              }

              System.out.println("moneyok " + moneyOk);
              // An unpaid receipt is logged as policyNo:moneyOk, to the credit file when moneyOk
              // still starts with C and to chequenotok otherwise, and the scan moves to the
              // previous receipt.
              if (moneyOk.charAt(0) != 'Y' &&
                  "PBE".indexOf(rpFile.get("currentStatus")) >= 0) {

                if (moneyOk.charAt(0) == 'C') {
                  fileCredit.write( (rpFile.get("policyNo") + ":" +
                                     rpFile.get("moneyOk")).getBytes());
                  fileCredit.write('\n');
                }
                else {
						chequeNotOk.write((rpFile.get("policyNo") + ":" +
                                   rpFile.get("moneyOk")).getBytes());
                chequeNotOk.write('\n');
              }
              rok = rpFile.previous();
              continue;
            }

            // Unlike ReinsAtDM, DM PA plans are not accepted here; only PA and cancer YRT plans
            // are.
            if (PlanType.isPAPlan(orFile.get("planCode")) ||
                PlanType.isCancerYRT(orFile.get("planCode"))) {
              orc = rpFile.copy();
              break;
            }
            rok = rpFile.previous();
          }
          System.out.println("orc " + orc);
          if (orc != null) {

            // A record already holding this receipt for both master and receipt is kept and the
            // entry skipped; any other record for the policy is deleted and rebuilt.
            if (reinsFile.equal(orc.get("policyNo"))) {
              if (reinsFile.get("receipt").compareTo(orFile.get("rpNo")) == 0 &&
                  reinsFile.get("receipt").compareTo(orc.get("rpNo")) == 0) {
                b = acFile.next();
                continue;
              }
              reinsFile.delete();
            }
            reinsFile.set('0');
            reinsFile.set("policyNo", acFile.get("policyNo"));
            // The branch comes from the account entry's forBranch field.
            reinsFile.set("branch", acFile.get("forBranch"));
            // The year is advanced by the first two payPeriod digits, e.g. 20200229 with 0101
            // gives 20210229, then the February rule sets the day to the month's length.
            String effDate = M.dec(M.addnum(orc.get("effectiveDate").substring(0, 4),
                (orc.get("payPeriod")).substring(0, 2))) + (orc.get("effectiveDate")).substring(4);
            if ( (orc.get("effectiveDate")).substring(4,8).compareTo("0229") == 0) {
              int days = DateInfo.daysInMonth(effDate);
              effDate = effDate.substring(0,6) + M.setlen(M.itoc(days),2);
            }
            reinsFile.set("effectiveDate", effDate);
            reinsFile.set("planCode", orFile.get("planCode"));
            reinsFile.set("age",
                          M.setlen(M.dec(M.addnum(orFile.get("insuredAge"),
                (orc.get("payPeriod")).substring( -0, 2))), 2));
            System.out.println("rein = " + braFile.get("branch") + " " + orc.get("policyNo") + " " +
                               orc.get("payPeriod") + " " + orFile.get("effectiveDate") +
                               " " + effDate);
            reinsFile.set("premium", orc.get("premium"));
            reinsFile.set("flag", "N");
            reinsFile.set("receipt", orc.get("rpNo"));
            reinsFile.set("reserve", "3");
            reinsFile.insert();
          }
          }
          b = acFile.next();
        }
      }
    }
    catch (Exception e) {
      // Errors are only printed; the loop over the branches ends at the first failure.
      System.out.println("Error = " + e.getMessage());
    }
  }
}
