package utility.underwrite;


/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class GroupReins
{
  /**
   * The last day of a cover of the given number of days starting on startDate (the start day
   * counts): RteGroupEBLoadTrans takes startDate + (days - 2) only when the endorsement starts and
   * ends on one day, and this for the others.
   */
  public static String getEnddateByDay(String startDate, String days)
  {
    int d = 0;
    try {
      d = Integer.parseInt(days.trim());
    } catch (Exception e) {
      d = 0;
    }
    return utility.support.DateInfo.nextDay(startDate, d - 1);
  }

  /**
   * The retention and the reinsured amount of a sum, as LoadData works them out inline: the
   * retention is sum x quotaShare / 100 (0 places), capped at the retention limit; the rest of
   * the sum is reinsured. [0] retention, [1] reinsured amount.
   */
  public static String[] calSum(String sum, String quotaShare, String retentionLimit)
  {
    String retention = manit.M.divide(manit.M.multiply(sum, quotaShare, 0), "100", 0);
    if (manit.M.cmps(retention, retentionLimit) > 0)
      retention = retentionLimit;
    return new String[] { retention, manit.M.subnum(sum, retention) };
  }

  public static String[] getEnddate(String p0, String p1, String p2, String p3)
  {
    return null; // no rule: group treaty rates are not in the program
  }

  public static String cardCodeToNumber(String p0)
  {
    return ""; // no rule: group treaty rates are not in the program
  }

  /**
   * The reinsurer's part of a person's extra premium: the share above the retention, premium x
   * (100 - retentionRate) / 100, 2 places (the split RteLoadTransaction makes of a claim payment).
   */
  public static String extraPremiumReins(String extraPremium, String retentionRate)
  {
    String x = extraPremium == null || extraPremium.trim().length() == 0 ? "0" : extraPremium;
    String r = retentionRate == null || retentionRate.trim().length() == 0 ? "0" : retentionRate;
    return manit.M.divide(manit.M.multiply(x, manit.M.subnum("100", r, 4), 6), "100", 2);
  }

  public static String premiumReins(String p0, String p1, String p2, String p3, String p4, String p5, String p6, String p7)
  {
    return ""; // no rule: group treaty rates are not in the program
  }

  /**
   * The retained part of a sum in percent, 4 places (LoadData's retentionLimit x 100 / sum);
   * "0.0000" for a zero sum.
   */
  public static String retentionRate(String sum, String retention)
  {
    if (sum == null || manit.M.cmps(sum.trim().length() == 0 ? "0" : sum, "0") == 0)
      return "0.0000";
    return manit.M.divide(manit.M.multiply(retention, "100", 0), sum, 4);
  }

  public static String premiumReins(String[] p0, String[] p1, String p2, String p3)
  {
    return ""; // no rule: group treaty rates are not in the program
  }

  public static String calRetention(String p0, String p1)
  {
    return ""; // no rule: group treaty rates are not in the program
  }

  public static String getType(String p0)
  {
    return ""; // no rule: group treaty rates are not in the program
  }

  /** A number for view: blank when it is blank or zero, else printed with commas (M.edits). */
  public static String viewNum(String p0)
  {
    if (p0 == null || p0.trim().length() == 0 || manit.M.cmps(p0.trim(), "0") == 0)
      return "";
    return manit.M.edits(p0);
  }

  /** As retentionRate(sum, retention); the callers pass false and the flag names no other rule. */
  public static String retentionRate(String sum, String retention, boolean p2)
  {
    return retentionRate(sum, retention);
  }

  public static String getPremium(String p0, String p1, String p2, String p3, String p4, String p5)
  {
    return ""; // no rule: group treaty rates are not in the program
  }

  /**
   * The name of a group policy as RteMasterGroupReins shows it: the English company name
   * (engcompany@glife), else the policy name (policy@glife); blank when the policy is not found.
   */
  public static String getPolName(String polno)
  {
    try {
      manit.Mrecord policy = utility.cfile.CFile.opens("policy@glife");
      if (!policy.equal(polno))
        return "";
      manit.Mrecord engcom = utility.cfile.CFile.opens("engcompany@glife");
      if (engcom.equal(polno) && engcom.get("ename").trim().length() > 0)
        return engcom.get("ename");
      return policy.get("name");
    } catch (Exception e) {
      return "";
    }
  }

  public static String[] premiumAlter(String p0, String p1, String p2, String p3, String p4, String p5, String p6, String p7)
  {
    return null; // no rule: group treaty rates are not in the program
  }

  /** The reinsured amount: the part of the sum assured above the retention, never below 0. */
  public static String calReinsure(String sumAssure, String retention)
  {
    String r = manit.M.subnum(sumAssure, retention, 2);
    return manit.M.cmps(r, "0") > 0 ? r : "0.00";
  }

  /**
   * The reinsured amount after a sum change: the retention (old sum less old reinsured amount)
   * stays, the rest of the new sum is reinsured.
   */
  public static String calAltReinsure(String oldSum, String newSum, String oldReinsure)
  {
    return calReinsure(newSum, manit.M.subnum(oldSum, oldReinsure, 2));
  }

  /**
   * The basic rate of one benefit, as RteGroupEBReport.getRate reads it: benefit "02" (accident)
   * from groupre_parate@headtable by "PA" + paType and occupation class, 3 places; the others from
   * groupre_rate@headtable by account code, benefit type, age and sex, 2 places; "0" when no row.
   */
  public static String getRate(String accountCode, String benefitType, String age, String sex, String paType, String occClass)
  {
    String rate = "0";
    try {
      common.datarequest.HeadtableData ht = new common.datarequest.HeadtableData();
      if (benefitType.trim().equals("02")) {
        utility.cfile.XTempList t = ht.getGroupre_parateByPaType("PA" + paType, occClass);
        if (t.first())
          rate = t.get("rate");
        return manit.M.multiply(rate, "1", 3);
      }
      utility.cfile.XTempList t = ht.getGroupre_rateByAccountCode(accountCode, benefitType, age, sex);
      if (t.first())
        rate = t.get("rate");
    } catch (Exception e) {
      rate = "0";
    }
    return manit.M.multiply(rate, "1", 2);
  }

  /**
   * The basic premium of a reinsured amount at a rate per 1,000 a year plus loading percent,
   * pro rata by days: [0] for the cover within startDate..endDate, [1] for the cover after
   * endDate up to expDate (dates yyyymmdd).
   */
  public static String[] calBasicPremiumPeriod(String reinsure, String rate, String effDate, String expDate, String startDate, String endDate, String loading)
  {
    String year = manit.M.multiply(manit.M.divide(manit.M.multiply(reinsure, rate, 6), "1000", 6),
      manit.M.divide(manit.M.addnum("100", loading.trim().length() == 0 ? "0" : loading, 6), "100", 6), 6);
    int all = utility.support.DateInfo.calDay(effDate, expDate);
    if (all <= 0)
      return new String[] { "0.00", "0.00" };
    String from = manit.M.cmps(effDate, startDate) > 0 ? effDate : startDate;
    String to = manit.M.cmps(expDate, endDate) < 0 ? expDate : endDate;
    int d1 = Math.max(0, utility.support.DateInfo.calDay(from, to));
    int d2 = manit.M.cmps(expDate, endDate) > 0 ? utility.support.DateInfo.calDay(endDate, expDate) : 0;
    return new String[] { manit.M.divide(manit.M.multiply(year, "" + d1, 6), "" + all, 2),
      manit.M.divide(manit.M.multiply(year, "" + d2, 6), "" + all, 2) };
  }

  /** The extra premium: the extra rate in percent of the basic premium. */
  public static String calExtraPremium(String extraRate, String premium, String benefitType)
  {
    return manit.M.divide(manit.M.multiply(premium, extraRate.trim().length() == 0 ? "0" : extraRate, 6), "100", 2);
  }
}
