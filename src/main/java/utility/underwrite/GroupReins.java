package utility.underwrite;


/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class GroupReins
{
  public static String getEnddateByDay(String p0, String p1)
  {
    return ""; // no rule: group treaty rates are not in the program
  }

  public static String[] calSum(String p0, String p1, String p2)
  {
    return null; // no rule: group treaty rates are not in the program
  }

  public static String[] getEnddate(String p0, String p1, String p2, String p3)
  {
    return null; // no rule: group treaty rates are not in the program
  }

  public static String cardCodeToNumber(String p0)
  {
    return ""; // no rule: group treaty rates are not in the program
  }

  public static String extraPremiumReins(String p0, String p1)
  {
    return ""; // no rule: group treaty rates are not in the program
  }

  public static String premiumReins(String p0, String p1, String p2, String p3, String p4, String p5, String p6, String p7)
  {
    return ""; // no rule: group treaty rates are not in the program
  }

  public static String retentionRate(String p0, String p1)
  {
    return ""; // no rule: group treaty rates are not in the program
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

  public static String retentionRate(String p0, String p1, boolean p2)
  {
    return ""; // no rule: group treaty rates are not in the program
  }

  public static String getPremium(String p0, String p1, String p2, String p3, String p4, String p5)
  {
    return ""; // no rule: group treaty rates are not in the program
  }

  public static String getPolName(String p0)
  {
    return ""; // no rule: group treaty rates are not in the program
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

  public static String getRate(String accountCode, String benefitType, String age, String sex, String paType, String occClass)
  {
    return "0"; // no rule: group treaty rates are not in the program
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
