package utility.underwrite;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Date helpers on "yyyymmdd" strings in the Buddhist era (year - 543 is the Christian year).
 */
public class DI
{
  /** The same day one month later; a day past the month's end becomes its last day. */
  public static String nextMonth(String date)
  {
    Calendar c = cal(date);
    // Calendar clamps the day, so 25670131 gives 25670229 because 2024 is a leap year.
    c.add(Calendar.MONTH, 1);
    return text(c);
  }

  /** Day of the week, 1 Sunday to 7 Saturday (java.util.Calendar numbering). */
  public static int dayOfWeek(String date)
  {
    return cal(date).get(Calendar.DAY_OF_WEEK);
  }

  static Calendar cal(String d)
  {
    String s = d.trim();
    int y = Integer.parseInt(s.substring(0, 4)) - 543;
    // Calendar months are zero-based. A yyyymm text without a day takes day 1.
    return new GregorianCalendar(y, Integer.parseInt(s.substring(4, 6)) - 1, s.length() >= 8 ? Integer.parseInt(s.substring(6, 8)) : 1);
  }

  static String text(Calendar c)
  {
    int y = c.get(Calendar.YEAR) + 543, m = c.get(Calendar.MONTH) + 1, d = c.get(Calendar.DAY_OF_MONTH);
    // Month and day are padded to two digits; the year is written as it is.
    return y + (m < 10 ? "0" : "") + m + (d < 10 ? "0" : "") + d;
  }
}
