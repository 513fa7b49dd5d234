package utility.underwrite;

import java.util.Vector;
import manit.Record;

/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class HUtility
{
  public static Vector sortVector(Vector p0)
  {
    return null;
  }

  public static Vector sortVectorOfArray(Vector p0, int p1)
  {
    return null;
  }

  public static boolean isMetro(String p0)
  {
    return false;
  }

  public static String[] fieldToLineAddress(Record p0, boolean p1, int p2)
  {
    return null;
  }

  public static boolean itisBangkok(Record p0)
  {
    return false;
  }

  public static boolean itisBoundary(Record p0)
  {
    return false;
  }
}
