package utility.underwrite;


/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class SMC
{
  /**
   * An application number of a smart case: smart cases are numbered from the smartcase
   * nextReference of type "TLF" (InitSmartSchema starts it at TLF00001), and CInsertApplication
   * accepts a numbered application only with a TLF (or BRA/WAP/PHO) prefix.
   */
  public static boolean isSmartApp(String applicationNo)
  {
    return applicationNo != null && applicationNo.startsWith("TLF");
  }

  public static boolean isSmartTime(String payDate, String p1)
  {
    // A payment on a date inside the smart-case period (code group smartcase.period: from and to
    // date) counts when the time given is not past the cut-off time (smartcase.cutoff).
    String[] per = utility.support.CodeGroups.codes("smartcase.period");
    String d = payDate == null ? "" : payDate.trim();
    // Dates compare as text, so the period codes and payDate must share one format. With fewer
    // than two period codes, no date is smart time.
    if (per.length < 2 || d.compareTo(per[0]) < 0 || d.compareTo(per[1]) > 0)
      return false;
    String[] cut = utility.support.CodeGroups.codes("smartcase.cutoff");
    // With no cut-off code, or no time given, the payment counts.
    return cut.length == 0 || p1 == null || p1.trim().compareTo(cut[0]) <= 0;
  }

  public static boolean isSmartBranch(String p0)
  {
    // Branches (regions) where smart cases run: code group branch.Smart.
    return utility.support.CodeGroups.in("branch.Smart", p0);
  }

  /** Today inside the smart-case period. */
  public static boolean isSmartTime()
  {
    // Passing no time skips the cut-off check, so only the date period decides.
    return isSmartTime(utility.support.DateInfo.sysDate(), null);
  }

  /**
   * A smart case recorded on recordDate may still be submitted on nowDate when both fall in the
   * same half-month submit period (DateInfo.getDefaultPeriod); a blank or zero date never can.
   */
  public static boolean canSubmitPeriod(String recordDate, String nowDate)
  {
    // For example, "20240101" and "20240110" pass these checks. A recordDate of "" or "00000000"
    // returns false.
    if (recordDate == null || nowDate == null || recordDate.trim().length() < 8 || nowDate.trim().length() < 8
        || recordDate.trim().startsWith("0"))
      return false;
    return utility.support.DateInfo.getDefaultPeriod(recordDate).equals(utility.support.DateInfo.getDefaultPeriod(nowDate));
  }
}
