package utility.underwrite;

/**
 * Month arithmetic on period strings: "yymm" (four digits) or "yyyymm" (six digits); the result
 * keeps the width of the argument, and the year wraps at 00/99 for the short form.
 */
public class DateFnc
{
  /** The month before: "5601" gives "5512", "256601" gives "256512". */
  public static String decMonth(String ym)
  {
    return addMonth(ym, -1);
  }

  /** The month after: "5512" gives "5601". */
  public static String incMonth(String ym)
  {
    return addMonth(ym, 1);
  }

  /** The period "yymm" of a date "yyyymmdd": "25670315" gives "6703". */
  public static String getYYMM(String date)
  {
    return date.trim().substring(2, 6);
  }

  /**
   * The date the first payment covers up to: the effective date moved by firstPay payments of the
   * mode ("0" monthly, "4" quarterly, "2" half-yearly, "1" yearly); a single premium ("9") covers
   * insureYear years.
   */
  public static String dueDate(String effectiveDate, String insureYear, String mode, String firstPay)
  {
    String m = mode == null ? "" : mode.trim();
    int months;
    if (m.compareTo("9") == 0)
      months = 12 * toInt(insureYear);
    else {
      // Any other mode code counts as yearly (12 months).
      int per = m.compareTo("0") == 0 ? 1 : m.compareTo("4") == 0 ? 3 : m.compareTo("2") == 0 ? 6 : 12;
      int n = toInt(firstPay);
      // A firstPay that is blank, unreadable or below 1 counts as one payment; quarterly with 2
      // gives 6 months.
      months = per * (n < 1 ? 1 : n);
    }
    return utility.support.DateInfo.nextMonth(effectiveDate.trim(), months);
  }

  static int toInt(String s)
  {
    try {
      // Blank or unreadable gives 0, so a single premium with no insureYear moves the date by 0
      // months.
      return s == null || s.trim().length() == 0 ? 0 : Integer.parseInt(s.trim());
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  static String addMonth(String ym, int n)
  {
    String s = ym.trim();
    // w is the width of the year: 2 for "yymm", 4 for "yyyymm".
    int w = s.length() - 2;
    int y = Integer.parseInt(s.substring(0, w));
    // Zero-based month plus n, so floorDiv and floorMod carry into the year: for "5601" minus 1, m
    // is -1, the year becomes 55 and the month 12.
    int m = Integer.parseInt(s.substring(w, w + 2)) - 1 + n;
    y += Math.floorDiv(m, 12);
    m = Math.floorMod(m, 12) + 1;
    // The short year wraps: "9912" plus 1 gives a year of 100, which becomes "0001".
    if (w == 2)
      y = Math.floorMod(y, 100);
    String ys = String.valueOf(y);
    while (ys.length() < w)
      ys = "0" + ys;
    return ys + (m < 10 ? "0" : "") + m;
  }

}
