package utility.underwrite;

import manit.Record;
import utility.cfile.TempFile;

/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class Arthorn
{
  public static String startDate(String p0)
  {
    String ym = p0.substring(0, 6);
    char t = p0.charAt(6);
    return ym + (t == '1' ? "06" : t == '2' ? "16" : "26");
  }

  public static String lastDate(String p0)
  {
    String ym = p0.substring(0, 6);
    char t = p0.charAt(6);
    if (t == '1')
      return ym + "15";
    if (t == '2')
      return ym + "25";
    String n = nextYM(ym);
    return n + "05";
  }

  public static String getYMT(String p0)
  {
    // Period of a date: yyyymm + 1, 2 or 3 for days 6-15, 16-25 and 26-5 (ThaiRe runs on the 6th,
    // 16th and 26th for the period holding the day before); days 1-5 belong to the third period
    // of the month before.
    int d = Integer.parseInt(p0.substring(6, 8));
    String ym = p0.substring(0, 6);
    if (d <= 5)
      return prevYM(ym) + "3";
    return ym + (d <= 15 ? "1" : d <= 25 ? "2" : "3");
  }

  public static String accountDate(String p0)
  {
    // The account is made on the run day, the day after the period ends.
    String l = lastDate(p0);
    int d = Integer.parseInt(l.substring(6, 8)) + 1;
    return l.substring(0, 6) + (d < 10 ? "0" + d : String.valueOf(d));
  }

  public static Record payinRecord(String p0, String[] p1)
  {
    return null; // no rule: nothing in the callers implies a rule
  }

  public static TempFile getSummaryFile(String p0)
  {
    return null; // no rule: nothing in the callers implies a rule
  }

  static String prevYM(String ym)
  {
    int y = Integer.parseInt(ym.substring(0, 4)), m = Integer.parseInt(ym.substring(4, 6)) - 1;
    if (m == 0) {
      m = 12;
      y--;
    }
    return y + (m < 10 ? "0" : "") + m;
  }

  static String nextYM(String ym)
  {
    int y = Integer.parseInt(ym.substring(0, 4)), m = Integer.parseInt(ym.substring(4, 6)) + 1;
    if (m == 13) {
      m = 1;
      y++;
    }
    return y + (m < 10 ? "0" : "") + m;
  }
}
