package utility.underwrite;


/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class UlipReins
{
  public static String getExtraPremium(String p0, String p1)
  {
    return ""; // no rule: ULIP treaty rates are not in the program
  }

  public static String getCommission(String p0, String p1, String p2, String p3)
  {
    return ""; // no rule: ULIP treaty rates are not in the program
  }

  public static boolean isAlteration(String p0)
  {
    return false; // no rule: ULIP treaty rates are not in the program
  }

  public static String getQuarter(String p0)
  {
    return ""; // no rule: ULIP treaty rates are not in the program
  }

  public static String getTimePay(String p0, String p1)
  {
    return ""; // no rule: ULIP treaty rates are not in the program
  }

  public static String getPremium(String p0, String p1, String p2, String p3)
  {
    return ""; // no rule: ULIP treaty rates are not in the program
  }

  public static String getPremiumRate(String p0, String p1, String p2)
  {
    return ""; // no rule: ULIP treaty rates are not in the program
  }

  public static boolean isTermination(String p0)
  {
    return false; // no rule: ULIP treaty rates are not in the program
  }

  public static String getAccountCode(String p0)
  {
    return ""; // no rule: ULIP treaty rates are not in the program
  }

  /** {startDate, endDate} of the reinsurance year that holds date, the year starting on the policy's effective month and day. */
  public static String[] getStartEnd(String effectiveDate, String date)
  {
    String start = date.substring(0, 4) + effectiveDate.substring(4, 8);
    if (manit.M.cmps(start, date) > 0)
      start = manit.M.itoc(manit.M.ctoi(date.substring(0, 4)) - 1) + effectiveDate.substring(4, 8);
    String end = manit.M.nextdate(manit.M.itoc(manit.M.ctoi(start.substring(0, 4)) + 1) + start.substring(4), -1);
    return new String[] { start, end };
  }

  /** Attained age: issue age plus the whole years from the effective date to date. */
  public static String getAttainAge(String issueAge, String effectiveDate, String date)
  {
    int years = manit.M.ctoi(date.substring(0, 4)) - manit.M.ctoi(effectiveDate.substring(0, 4));
    if (date.substring(4, 8).compareTo(effectiveDate.substring(4, 8)) < 0)
      years--;
    return manit.M.itoc(manit.M.ctoi(issueAge.trim()) + Math.max(0, years));
  }
}
