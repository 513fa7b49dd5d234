/*
 * Checks one region's daily file, comparing the firstPay count of each non-industrial ordinary
 * policy with the number of receipts whose rpNo contains B or C. Mismatches that still have an
 * application record are printed and counted. findPayperiod turns an effective date and a period
 * count into a year-month pay period. updateReceipt uses it to rebuild a policy's receipts and
 * refresh its master record, relying on the ircfile and ind handles opened in the constructor.
 */
import insure.PlanType;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

class CheckORD {
  /**
   * Receipt file and ordinary master, held as fields so updateReceipt reuses the handles the
   * constructor opens.
   */
  Mrecord ircfile, ind;

  public static void main(String[] argv) {

    new CheckORD(argv[0]);
  }

  CheckORD(String regionCode) {
    int count = 0;
    Mrecord daily = Masic.opens("daily" + regionCode + "@cunderwrite");
    daily.start(1);
    ircfile = Masic.opens("orctrl@receipt");
    ircfile.start(1);
    ind = Masic.opens("ordmast@mstpolicy");
    Mrecord nbappl = Masic.opens("nbapplication@cbranch");
    nbappl.start(3);
    // Scanning starts after key "2" and runs to the end of the file; records with policyType R are
    // skipped.
    for (boolean ret = daily.great("2"); ret; ret = daily.next()) {
      if (daily.get("policyType").charAt(0) == 'R')
        continue;
      if (!PlanType.isIndustrialPlan(daily.get("planCode")))
        if (ind.equal(daily.get("policyNo"))) {
          int recCount = 0;
          // great can move past this policy, so the loop stops at the first receipt with a
          // different policyNo. A receipt whose rpNo holds both B and C counts once.
          for (boolean ret2 = ircfile.great(daily.get("policyNo")); (ret2 == true) && (ircfile.get("policyNo").compareTo(daily.get("policyNo")) == 0);
              ret2 = ircfile.next()) {
            int runOK = ircfile.get("rpNo").indexOf("B");
            if (ircfile.get("rpNo").indexOf("C") >= 0)
              recCount++;
            else if (runOK >= 0)
              recCount++;
          }
          if (M.ctoi(daily.get("firstPay")) != recCount) {
            Mrecord appln1 = Masic.opens("appln" + daily.get("yymm") + "@cunderwrite");
            if (appln1.equal(daily.get("applicationNo"))) {
              System.out.println(
                  daily.get("policyNo")
                      + " "
                      + nbappl.get("firstPay")
                      + " "
                      + daily.get("firstPay")
                      + " "
                      + recCount
                      + " policyDate - "
                      + daily.get("policyDate")
                      + " "
                      + recCount);
              count++;
            }
          }
        }
    }
    System.out.println("Not mat - " + count);
    ircfile.close();
    ind.close();
    nbappl.close();

  }

  /**
   * Adds lastPay months to the year and month in the first six characters of effectiveDate. For
   * example, month 11 with lastPay 3 steps to 12, wraps to month 1 of the next year, then reaches
   * 2. A lastPay that passes M.itis against '0' returns those six characters unchanged.
   */
  String findPayperiod(String effectiveDate, String lastPay) {
    if (M.itis(lastPay, '0'))
      return effectiveDate.substring(0, 6);
    int period = M.ctoi(lastPay);
    int Year = M.ctoi(effectiveDate.substring(0, 4));
    int Month = M.ctoi(effectiveDate.substring(4, 6));
    while (period-- > 0) {
      Month++;
      if (Month > 12) {
        Year++;
        Month = 1;
      }
    }
    return M.setlen(M.itoc(Year), 4) + M.setlen(M.itoc(Month), 2);
  }

  void updateReceipt(Record dailyfile) {
    ircfile.start(1);
    for (boolean rec = ircfile.great(dailyfile.get("policyNo"));
        (rec == true) && (M.cmps(ircfile.get("policyNo"), dailyfile.get("policyNo")) == 0);
        rec = ircfile.next()) {
      int runOK = ircfile.get("rpNo").indexOf("B");
      int cloanOk = ircfile.get("rpNo").indexOf("C");
      // rpNo must have at least eight characters, or substring throws outside the try block below.
      int sameNo = ircfile.get("rpNo").substring(0, 8).compareTo(dailyfile.get("policyNo")) == 0 ? 1 : 0;
      if (runOK >= 0 || cloanOk >= 0 || sameNo != 0)
        ircfile.delete();
    }
    int receiptNo = 0;
    try {
      ircfile.set('0');
      ircfile.set("policyNo", dailyfile.get("policyNo"));
      ircfile.set("effectiveDate", dailyfile.get("effectiveDate"));
      ircfile.set("payDate", dailyfile.get("payDate"));
      ircfile.set("premium", dailyfile.get("lifePremium").substring(5));
      ircfile.set("sysDate", dailyfile.get("payDate"));
      ircfile.set("currentStatus", "P");
      ircfile.set("originalStatus", "N");
      ircfile.set("time", "0");
      ircfile.set("gracePeriod", " ");
      ircfile.set("submitBranch", dailyfile.get("branch"));
      ircfile.set("submitNo", dailyfile.get("submitNo"));
      ircfile.set("moneyOk", "Y");
      int payPeriod = 0;
      int recCount = 1;
      String newRno = "";
      String payPeriod1 = "";
      // lastPd is firstPay unless docMedical is non-blank and numeric. With lastPd 3, rows are
      // inserted for periods 0, 1 and 2, with rpNo counters 1 to 3 set to width four by M.setlen.
      String lastPd = dailyfile.get("firstPay");
      if (dailyfile.get("docMedical").trim().length() > 0 && M.numeric(dailyfile.get("docMedical"))) {
        lastPd = dailyfile.get("docMedical");
      }
      while (payPeriod < M.ctoi(lastPd)) {
        ircfile.set("payPeriod", findPayperiod(dailyfile.get("effectiveDate"), M.itoc(payPeriod)));
        payPeriod1 = ircfile.get("payPeriod");
        // When the daily rpNo passes M.itis against '0', the policy number becomes the rpNo
        // prefix; otherwise the daily rpNo from its fifth character on is used.
        if (M.itis(dailyfile.get("rpNo"), '0'))
          newRno = ircfile.get("policyNo") + M.setlen(M.itoc(recCount), 4);
        else
          newRno = dailyfile.get("rpNo").substring(4) + M.setlen(M.itoc(recCount), 4);
        ircfile.set("rpNo", newRno);
        if (!ircfile.insert()) {
          System.out.println("Insert Ind receipt Fail= " + ircfile.get("policyNo") + ircfile.get("payPeriod"));
        }
        System.out.println("Insert = " + ircfile.get("policyNo") + " " + ircfile.get("payPeriod"));
        payPeriod++;
        recCount++;
      }
      // The master receives the last rpNo and pay period written; if lastPd is zero, both are
      // still empty strings.
      if (ind.equal(dailyfile.get("policyNo"))) {
        ind.set("rpNo", newRno);
        ind.set("payDate", dailyfile.get("payDate"));
        ind.set("payPeriod", payPeriod1);
        ind.update();
      }
    } catch (Exception e) {
      System.out.println("Error - " + e.getMessage());
    }
  }
}
