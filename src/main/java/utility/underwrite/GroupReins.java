package utility.underwrite;


/**
 * Reinsurance rules of the group (employee benefit) treaty jobs: retention and reinsured split,
 * instalment periods, premiums pro rata by days, rates from groupre_rate / groupre_parate.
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
      // Unreadable days count as 0, and the result is the day before startDate; one day gives
      // startDate itself.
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
    // Sum 1,000,000 at quota 40 gives a retention of 400,000; with a limit of 300,000 the
    // retention is 300,000 and 700,000 is reinsured.
    String retention = manit.M.divide(manit.M.multiply(sum, quotaShare, 0), "100", 0);
    if (manit.M.cmps(retention, retentionLimit) > 0)
      retention = retentionLimit;
    return new String[] { retention, manit.M.subnum(sum, retention) };
  }

  /**
   * {start, end} of the instalment period holding date: periods of 12 / paymode months (paymode
   * 1 yearly, 2 half-yearly, 4 quarterly, 12 monthly; other codes yearly) counted from effDate,
   * the end the day before the next period, never after expDate.
   */
  public static String[] getEnddate(String paymode, String date, String effDate, String expDate)
  {
    int mode = 1;
    try {
      mode = Integer.parseInt(paymode.trim());
    } catch (Exception e) {
      mode = 1;
    }
    // A mode that is not positive or does not divide 12 (such as 5) counts as yearly; mode 4 gives
    // 3-month periods.
    int months = mode > 0 && 12 % mode == 0 ? 12 / mode : 12;
    String start = effDate;
    String next = utility.support.DateInfo.nextMonth(start, months);
    // Moves forward while the next period starts on or before date. The 1200-pass cap bounds the
    // loop when date lies far past effDate.
    for (int i = 0; i < 1200 && manit.M.cmps(next, date) <= 0; i++) {
      start = next;
      next = utility.support.DateInfo.nextMonth(start, months);
    }
    // The period ends the day before the next one starts.
    String end = utility.support.DateInfo.nextDay(next, -1);
    // A blank or all-zero expDate means the end is not capped.
    if (expDate != null && expDate.trim().length() > 0 && !manit.M.itis(expDate, '0') && manit.M.cmps(end, expDate) > 0)
      end = expDate;
    return new String[] { start, end };
  }

  public static String cardCodeToNumber(String cardCode)
  {
    // no rule: the numbering of card codes (NB, RN, RC, ...) is not in the program; the card code
    // itself, so the report's key and stored card_code still agree.
    return cardCode == null ? "" : cardCode.trim();
  }

  /**
   * The reinsurer's part of a person's extra premium: the share above the retention, premium x
   * (100 - retentionRate) / 100, 2 places (the split RteLoadTransaction makes of a claim payment).
   */
  public static String extraPremiumReins(String extraPremium, String retentionRate)
  {
    String x = extraPremium == null || extraPremium.trim().length() == 0 ? "0" : extraPremium;
    String r = retentionRate == null || retentionRate.trim().length() == 0 ? "0" : retentionRate;
    // Premium 1,000 at a retention rate of 30 gives 1,000 x 70 / 100 = 700.00.
    return manit.M.divide(manit.M.multiply(x, manit.M.subnum("100", r, 4), 6), "100", 2);
  }

  /**
   * The basic premium of a reinsured amount for the period startDate..endDate of a cover effDate..
   * expDate: the yearly premium at a rate per 1000 pro rata by days (calBasicPremiumPeriod [0]);
   * paymode and instalment are already in the period the callers give.
   */
  public static String premiumReins(String reinsure, String rate, String effDate, String expDate, String startDate,
      String endDate, String paymode, String instalSeq)
  {
    // No loading: the premium is the bare rate per 1,000, pro rata by days.
    return calBasicPremiumPeriod(n(reinsure), n(rate), effDate, expDate, startDate, endDate, "0")[0];
  }

  static String n(String v)
  {
    return v == null || v.trim().length() == 0 ? "0" : v.trim();
  }

  /**
   * The retained part of a sum in percent, 4 places (LoadData's retentionLimit x 100 / sum);
   * "0.0000" for a zero sum.
   */
  public static String retentionRate(String sum, String retention)
  {
    // A blank or zero sum returns before the division, so nothing is divided by zero.
    if (sum == null || manit.M.cmps(sum.trim().length() == 0 ? "0" : sum, "0") == 0)
      return "0.0000";
    // Retention 300,000 of a sum of 1,000,000 gives 30.0000.
    return manit.M.divide(manit.M.multiply(retention, "100", 0), sum, 4);
  }

  /** premiumReins of a person's cover polDate {eff, exp} within the group policy year perDate {eff, exp}. */
  public static String premiumReins(String[] perDate, String[] polDate, String reinsure, String rate)
  {
    return calBasicPremiumPeriod(n(reinsure), n(rate), perDate[0], perDate[1], polDate[0], polDate[1], "0")[0];
  }

  /** The retention of a new sum: the retention held before (LoadData's list), never above the new sum. */
  public static String calRetention(String retention, String sum)
  {
    String r = n(retention), s2 = n(sum);
    // A retention of 300,000 against a new sum of 200,000 gives 200,000.
    return manit.M.cmps(r, s2) > 0 ? s2 : r;
  }

  /** Name of a benefit type for messages: 01 life, 02 accident, 03 TPD (the sums RteGroupEBLoadTrans reads for them); the code otherwise. */
  public static String getType(String benefitType)
  {
    String b = benefitType == null ? "" : benefitType.trim();
    if (b.equals("01"))
      return "Life";
    if (b.equals("02"))
      return "Accident";
    if (b.equals("03"))
      return "TPD";
    return b;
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

  /** The part of a period's premium (effDate..endDate) from transDate to endDate, pro rata by days, 2 places. */
  public static String getPremium(String premium, String transDate, String effDate, String endDate, String paymode, String instalSeq)
  {
    int all = utility.support.DateInfo.calDay(effDate, endDate);
    // An empty or reversed period gives 0.00 before any division by zero.
    if (all <= 0)
      return "0.00";
    // A transDate before effDate counts the whole period; one past endDate counts 0 days. min
    // keeps the part within the period.
    int d = Math.max(0, utility.support.DateInfo.calDay(manit.M.cmps(transDate, effDate) > 0 ? transDate : effDate, endDate));
    // Premium 365 over a 365-day period with 100 days left gives 100.00.
    return manit.M.divide(manit.M.multiply(n(premium), "" + Math.min(d, all), 6), "" + all, 2);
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
      // A blank English name falls back to the policy name.
      if (engcom.equal(polno) && engcom.get("ename").trim().length() > 0)
        return engcom.get("ename");
      return policy.get("name");
    } catch (Exception e) {
      return "";
    }
  }

  /** The basic premium of an altered reinsured amount: calBasicPremiumPeriod with no loading ([0] in the period, [1] after it). */
  public static String[] premiumAlter(String reinsure, String rate, String effDate, String expDate, String startDate,
      String endDate, String paymode, String instalSeq)
  {
    return calBasicPremiumPeriod(n(reinsure), n(rate), effDate, expDate, startDate, endDate, "0");
  }

  /** The reinsured amount: the part of the sum assured above the retention, never below 0. */
  public static String calReinsure(String sumAssure, String retention)
  {
    // Sum 500,000 with retention 300,000 gives 200,000.00; a sum at or below the retention gives
    // 0.00.
    String r = manit.M.subnum(sumAssure, retention, 2);
    return manit.M.cmps(r, "0") > 0 ? r : "0.00";
  }

  /**
   * The reinsured amount after a sum change: the retention (old sum less old reinsured amount)
   * stays, the rest of the new sum is reinsured.
   */
  public static String calAltReinsure(String oldSum, String newSum, String oldReinsure)
  {
    // Old sum 1,000,000 with 700,000 reinsured keeps a retention of 300,000; a new sum of
    // 1,200,000 then reinsures 900,000.00.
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
      // A null benefitType throws here; the catch sets the rate to "0", which then returns with 2
      // places even for accident.
      if (benefitType.trim().equals("02")) {
        utility.cfile.XTempList t = ht.getGroupre_parateByPaType("PA" + paType, occClass);
        if (t.first())
          rate = t.get("rate");
        // Accident rates keep 3 places; all other rates are rounded to 2 at the end.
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
    // The yearly premium: reinsure 100,000 at rate 2.5 is 250, and loading 20 makes it 300.
    String year = manit.M.multiply(manit.M.divide(manit.M.multiply(reinsure, rate, 6), "1000", 6),
      manit.M.divide(manit.M.addnum("100", loading.trim().length() == 0 ? "0" : loading, 6), "100", 6), 6);
    // When the cover has no days, both parts are 0.00, before any division by zero.
    int all = utility.support.DateInfo.calDay(effDate, expDate);
    if (all <= 0)
      return new String[] { "0.00", "0.00" };
    String from = manit.M.cmps(effDate, startDate) > 0 ? effDate : startDate;
    String to = manit.M.cmps(expDate, endDate) < 0 ? expDate : endDate;
    // The overlap of the cover and startDate..endDate; when they do not meet, it clamps to 0 days.
    int d1 = Math.max(0, utility.support.DateInfo.calDay(from, to));
    // Days of cover after endDate; 0 when the cover ends by endDate.
    int d2 = manit.M.cmps(expDate, endDate) > 0 ? utility.support.DateInfo.calDay(endDate, expDate) : 0;
    // A yearly 300 over 365 days of cover with 73 days in the period gives 60.00.
    return new String[] { manit.M.divide(manit.M.multiply(year, "" + d1, 6), "" + all, 2),
      manit.M.divide(manit.M.multiply(year, "" + d2, 6), "" + all, 2) };
  }

  /** The extra premium: the extra rate in percent of the basic premium. */
  public static String calExtraPremium(String extraRate, String premium, String benefitType)
  {
    // Premium 300 at an extra rate of 50 gives 150.00; a blank rate gives 0.00.
    return manit.M.divide(manit.M.multiply(premium, extraRate.trim().length() == 0 ? "0" : extraRate, 6), "100", 2);
  }
}
