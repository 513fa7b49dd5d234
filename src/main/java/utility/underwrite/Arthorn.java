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
    return "";
  }

  public static String lastDate(String p0)
  {
    return "";
  }

  public static String getYMT(String p0)
  {
    return "";
  }

  public static String accountDate(String p0)
  {
    return "";
  }

  public static Record payinRecord(String p0, String[] p1)
  {
    return null;
  }

  public static TempFile getSummaryFile(String p0)
  {
    return null;
  }
}
