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

  static String addMonth(String ym, int n)
  {
    String s = ym.trim();
    int w = s.length() - 2;
    int y = Integer.parseInt(s.substring(0, w));
    int m = Integer.parseInt(s.substring(w, w + 2)) - 1 + n;
    y += Math.floorDiv(m, 12);
    m = Math.floorMod(m, 12) + 1;
    if (w == 2)
      y = Math.floorMod(y, 100);
    String ys = String.valueOf(y);
    while (ys.length() < w)
      ys = "0" + ys;
    return ys + (m < 10 ? "0" : "") + m;
  }
}
