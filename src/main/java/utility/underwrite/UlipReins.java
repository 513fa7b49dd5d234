package utility.underwrite;


/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class UlipReins
{
  /** The extra premium: the EM rate (rpp_em_rate) in percent of the premium, 2 places (as RteUpdateTrans). */
  public static String getExtraPremium(String premium, String emRate)
  {
    // Blank inputs count as 0. For example, premium 1200 at EM 50 gives 1200 × 50 = 60000.00, and
    // over 100 that is 600.00.
    return manit.M.divide(manit.M.multiply(n(premium), n(emRate), 2), "100", 2);
  }

  /**
   * The commission of a month, as RteUpdateTrans works it out: half of premium plus extra premium
   * (2 places) while the month yyyymm is not past the month before the first anniversary of the
   * effective date; "0" after.
   */
  public static String getCommission(String effectiveDate, String yyyymm, String premium, String extraPremium)
  {
    // The last commission month is the one before the first anniversary. For example, effective
    // date yyyy0315 gives anniversary (yyyy+1)0315 and last month (yyyy+1)02.
    String lastCom = utility.support.DateInfo.nextMonth(utility.support.DateInfo.nextYear(effectiveDate, 1), -1);
    // Comparing as text works because both sides are six-digit yyyymm.
    if (manit.M.cmps(yyyymm, lastCom.substring(0, 6)) <= 0)
      return manit.M.multiply("0.5", manit.M.addnum(n(premium), n(extraPremium), 2), 2);
    return "0";
  }

  /** An alteration card: one of the codes RteUpdateAlter writes (CB, CO, CM, RI, RE, IE). */
  public static boolean isAlteration(String cardCode)
  {
    String c = cardCode == null ? "" : cardCode.trim();
    return c.equals("CB") || c.equals("CO") || c.equals("CM") || c.equals("RI") || c.equals("RE") || c.equals("IE");
  }

  /** Quarter (1 to 4) of a yyyymm payment month, as ReinsFunction.getQuarter. */
  public static String getQuarter(String yyyymm)
  {
    return ReinsFunction.getQuarter(yyyymm);
  }

  /**
   * The number of monthly premiums paid from the effective date to the end of the period (end
   * date inclusive): the months from the effective date to the day after the end date. The
   * payment jobs code a count above 12 RN (renewal), else NB.
   */
  public static String getTimePay(String effectiveDate, String endDate)
  {
    String to = utility.support.DateInfo.nextDay(endDate, 1);
    // The day of the month is ignored. For example, effective Y0315 to end date (Y+1)0314 moves to
    // (Y+1)0315, giving 12 months.
    int months = (manit.M.ctoi(to.substring(0, 4)) * 12 + manit.M.ctoi(to.substring(4, 6)))
      - (manit.M.ctoi(effectiveDate.substring(0, 4)) * 12 + manit.M.ctoi(effectiveDate.substring(4, 6)));
    // An end date before the effective month gives 0 instead of a negative count.
    return manit.M.itoc(Math.max(0, months));
  }

  /**
   * The monthly reinsurance premium of a reinsured amount, as RteUpdateTrans works it out: the
   * yearly rate per 1000 of the plan, attained age and sex (getPremiumRate) divided by 12 (4
   * places), times the amount, over 1000 (2 places).
   */
  public static String getPremium(String planCode, String attainAge, String sex, String reinsureAmount)
  {
    String rate = getPremiumRate(planCode, attainAge, sex);
    // The rate is divided by 12 first, at 4 places. For example, rate 2.40 gives 0.2000 a month.
    // Amount 500000 gives 100000.0000, and over 1000 that is 100.00.
    return manit.M.divide(manit.M.multiply(n(reinsureAmount), manit.M.divide(rate, "12", 4), 4), "1000", 2);
  }

  /** The plan's reinsurance rate by attained age and sex from commonreinsrate@headtable, "0" when none (as RteUpdateTrans). */
  public static String getPremiumRate(String planCode, String attainAge, String sex)
  {
    String rate = "0";
    try {
      utility.cfile.XTempList x = new common.datarequest.HeadtableData().getCommonreinsrateByPlanCode(ReinsFunction.pad(planCode, 4),
        manit.M.setlen(n(attainAge), 2), ReinsFunction.t(sex));
      if (x.first())
        rate = x.get("rate");
    } catch (Exception e) {
      // Any failure reading the rate table gives rate 0, so the premium comes out 0 instead of an
      // error.
      rate = "0";
    }
    return rate;
  }

  /**
   * A termination card: one of the codes RteUpdateTerminate writes (LP, SD, DE, CX, VX, CC, UX).
   * Other aatrans card codes it copies are not named in the program.
   */
  public static boolean isTermination(String cardCode)
  {
    String c = cardCode == null ? "" : cardCode.trim();
    return c.equals("LP") || c.equals("SD") || c.equals("DE") || c.equals("CX") || c.equals("VX") || c.equals("CC")
      || c.equals("UX");
  }

  static String n(String v)
  {
    // Null or blank amounts count as 0, so the arithmetic always gets a number.
    return v == null || v.trim().length() == 0 ? "0" : v.trim();
  }

  /**
   * The ULIP treaty account code of a plan (RteInsertTrans stores it as the row's account_code):
   * the plan's first row of reinsaccount@cunderwrite; blank when none.
   */
  public static String getAccountCode(String planCode)
  {
    manit.Mrecord a = manit.Masic.opens("reinsaccount@cunderwrite");
    String code = "";
    // The plan code is padded to four characters to match the key. A file that fails to open gives
    // blank.
    if (a.lastError() == 0 && a.equal(ReinsFunction.pad(planCode, 4)))
      code = a.get("accountCode").trim();
    a.close();
    return code;
  }

  /**
   * {startDate, endDate} of the reinsurance year that holds the month yyyymm (RteInsertTrans
   * passes the work month and the effective date), the year starting on the policy's effective
   * month and day.
   */
  public static String[] getStartEnd(String yyyymm, String effectiveDate)
  {
    String start = yyyymm.substring(0, 4) + effectiveDate.substring(4, 8);
    // Only months are compared. If the effective month falls later in the work year, the
    // reinsurance year began the year before. For example, work month Y02 with effective month-day
    // 0315 starts at (Y-1)0315.
    if (manit.M.cmps(start.substring(0, 6), yyyymm.substring(0, 6)) > 0)
      start = manit.M.itoc(manit.M.ctoi(yyyymm.substring(0, 4)) - 1) + effectiveDate.substring(4, 8);
    // The end is the day before the next anniversary, so the example above ends at Y0314.
    String end = manit.M.nextdate(manit.M.itoc(manit.M.ctoi(start.substring(0, 4)) + 1) + start.substring(4), -1);
    return new String[] { start, end };
  }

  /** Attained age: issue age plus the whole years from the effective date to date (RteInsertTrans order). */
  public static String getAttainAge(String effectiveDate, String date, String issueAge)
  {
    int years = manit.M.ctoi(date.substring(0, 4)) - manit.M.ctoi(effectiveDate.substring(0, 4));
    // Before the effective month-day in the later year, that year is not yet complete.
    if (date.substring(4, 8).compareTo(effectiveDate.substring(4, 8)) < 0)
      years--;
    // A date before the effective date never brings the age below the issue age.
    return manit.M.itoc(manit.M.ctoi(issueAge.trim()) + Math.max(0, years));
  }
}
