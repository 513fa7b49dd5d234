package utility.underwrite;

import java.util.Vector;
import manit.Record;

/**
 * Small helpers of the reports: sorting vectors, metro branches, address lines and the Bangkok
 * area test (the sub-district code "tumbon" starts with the two-digit province code: 10 Bangkok;
 * 11, 12, 13, 73, 74 the surrounding provinces).
 */
public class HUtility
{
  /** The elements sorted ascending by their text (arrays by their elements joined). */
  public static Vector sortVector(Vector v)
  {
    return sort(v, -1);
  }

  /** Arrays sorted ascending by the text of element col. */
  public static Vector sortVectorOfArray(Vector v, int col)
  {
    return sort(v, col);
  }

  public static boolean isMetro(String branch)
  {
    return utility.support.Branch.isMetroBranch(branch);
  }

  /** The address of an address record as print lines (UNW.format2LineAddress); width is not needed there. */
  public static String[] fieldToLineAddress(Record r, boolean withZip, int width)
  {
    try {
      return UNW.format2LineAddress(r.get("address"), r.get("tumbon"), withZip ? r.get("zipCode") : "");
    } catch (Exception e) {
      return new String[] {"", ""};
    }
  }

  public static boolean itisBangkok(Record r)
  {
    return province(r).equals("10");
  }

  public static boolean itisBoundary(Record r)
  {
    String p = province(r);
    return p.equals("11") || p.equals("12") || p.equals("13") || p.equals("73") || p.equals("74");
  }

  static String province(Record r)
  {
    if (r == null)
      return "";
    try {
      String t = r.get("tumbon").trim();
      return t.length() >= 2 ? t.substring(0, 2) : "";
    } catch (Exception e) {
      return "";
    }
  }

  static String key(Object o, int col)
  {
    if (o instanceof Object[]) {
      Object[] a = (Object[]) o;
      if (col >= 0)
        return col < a.length ? String.valueOf(a[col]) : "";
      StringBuffer b = new StringBuffer();
      for (int i = 0; i < a.length; i++)
        b.append(String.valueOf(a[i])).append('\u0000');
      return b.toString();
    }
    return String.valueOf(o);
  }

  static Vector sort(Vector v, int col)
  {
    if (v == null)
      return v;
    Vector r = new Vector(v);
    // insertion sort keeps equal keys in their order
    for (int i = 1; i < r.size(); i++) {
      Object o = r.elementAt(i);
      String k = key(o, col);
      int j = i - 1;
      while (j >= 0 && key(r.elementAt(j), col).compareTo(k) > 0) {
        r.setElementAt(r.elementAt(j), j + 1);
        j--;
      }
      r.setElementAt(o, j + 1);
    }
    return r;
  }
}
