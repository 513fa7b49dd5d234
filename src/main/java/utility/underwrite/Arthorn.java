package utility.underwrite;

import manit.Record;
import utility.cfile.TempFile;

/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class Arthorn
{
  public static String startDate(String ymt)
  {
    check(ymt);
    String ym = ymt.substring(0, 6);
    char t = ymt.charAt(6);
    // Periods start on days 06, 16 and 26: "2566011" gives "25660106".
    return ym + (t == '1' ? "06" : t == '2' ? "16" : "26");
  }

  public static String lastDate(String ymt)
  {
    check(ymt);
    String ym = ymt.substring(0, 6);
    char t = ymt.charAt(6);
    if (t == '1')
      return ym + "15";
    if (t == '2')
      return ym + "25";
    // The third period runs to day 05 of the next month: "2566123" gives "25670105", with the year
    // rolled over.
    return nextYM(ym) + "05";
  }

  public static String getYMT(String date)
  {
    // Period of a date: yyyymm + 1, 2 or 3 for days 6-15, 16-25 and 26-5 (ThaiRe runs on the 6th,
    // 16th and 26th for the period holding the day before); days 1-5 belong to the third period
    // of the month before.
    int d = Integer.parseInt(date.substring(6, 8));
    String ym = date.substring(0, 6);
    // "25660103" gives "2565123", the third period of the month before.
    if (d <= 5)
      return prevYM(ym) + "3";
    return ym + (d <= 15 ? "1" : d <= 25 ? "2" : "3");
  }

  public static String accountDate(String ymt)
  {
    // The account is made on the run day, the day after the period ends.
    String l = lastDate(ymt);
    // Period ends are days 15, 25 or 05, so adding one never passes the month's end: "2566123"
    // gives "25670106".
    int d = Integer.parseInt(l.substring(6, 8)) + 1;
    return l.substring(0, 6) + (d < 10 ? "0" + d : String.valueOf(d));
  }

  /**
   * The pay-in summary record RptPayin fills for a period: ymt, one case counter "plan" + code
   * per plan of the period, the edit count caseE, the case total caseN and the premium, cost
   * and net totals (whole baht, as the care premiums are), all counters starting at 0.
   */
  public static Record payinRecord(String ymt, String[] plans)
  {
    manit.Layout l = new manit.Layout();
    l.field("ymt", 'T', 7);
    // Repeated plan codes share one counter; null plans give no plan counters.
    for (int i = 0; plans != null && i < plans.length; i++)
      if (!l.hasField("plan" + plans[i].trim()))
        l.field("plan" + plans[i].trim(), 'N', 9, 0);
    l.field("caseE", 'N', 9, 0);
    l.field("caseN", 'N', 9, 0);
    l.field("premium", 'N', 12, 0);
    l.field("cost", 'N', 12, 0);
    l.field("net", 'N', 12, 0);
    Record r = new Record(l);
    String[] f = l.fieldName();
    // From 1 to leave ymt, declared first; it is set below.
    for (int i = 1; i < f.length; i++)
      r.set(f[i], "0");
    r.set("ymt", ymt);
    return r;
  }

  /**
   * The per-branch summary RptSummary fills for a period, keyed by branch: branch, its name,
   * bank and account (carebranch, carebank), one policy counter "plan" + code per plan of the
   * period (CareSpec.validForYmt), total premium, net premium, net revenue and the edit count.
   */
  public static TempFile getSummaryFile(String ymt)
  {
    manit.Layout l = new manit.Layout();
    l.field("branch", 'T', 3);
    l.field("branchName", 'T', 30);
    l.field("bankName", 'T', 20);
    l.field("account", 'T', 16);
    String[] plans = CareSpec.validForYmt(ymt);
    // Repeated plan codes share one counter; null plans give no plan counters.
    for (int i = 0; plans != null && i < plans.length; i++)
      if (!l.hasField("plan" + plans[i].trim()))
        l.field("plan" + plans[i].trim(), 'N', 9, 0);
    l.field("totalPremium", 'N', 12, 0);
    l.field("netPremium", 'N', 12, 0);
    l.field("netRevenue", 'N', 12, 0);
    l.field("editCount", 'N', 9, 0);
    TempFile t = new TempFile(l);
    // Index 0 is keyed on branch alone.
    t.setKey(0, new String[] { "branch" });
    t.start(0);
    return t;
  }

  // a period is yyyymm and 1, 2 or 3
  static void check(String ymt)
  {
    // Seven characters after trimming; the month is not checked, so "2566133" passes.
    if (!ymt.trim().matches("[0-9]{6}[123]"))
      throw new IllegalArgumentException("Bad period " + ymt);
  }

  static String prevYM(String ym)
  {
    // "256601" gives "256512".
    int y = Integer.parseInt(ym.substring(0, 4)), m = Integer.parseInt(ym.substring(4, 6)) - 1;
    if (m == 0) {
      m = 12;
      y--;
    }
    return y + (m < 10 ? "0" : "") + m;
  }

  static String nextYM(String ym)
  {
    // "256612" gives "256701".
    int y = Integer.parseInt(ym.substring(0, 4)), m = Integer.parseInt(ym.substring(4, 6)) + 1;
    if (m == 13) {
      m = 1;
      y++;
    }
    return y + (m < 10 ? "0" : "") + m;
  }
}
