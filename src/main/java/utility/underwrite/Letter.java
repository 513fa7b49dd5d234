package utility.underwrite;

import manit.Layout;


/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class Letter
{
  public static boolean isPrintAtCenter(char p0, String p1)
  {
    return false;
  }

  public static boolean isPreLetter(String p0)
  {
    return false;
  }

  public static boolean isPrintAR(String p0)
  {
    return false;
  }

  public static String getStarTag(String p0, String p1, String p2)
  {
    return "";
  }

  public static String getSpecForPrint()
  {
    return "";
  }

  public static boolean isInformProcess(String p0)
  {
    return false;
  }

  public static Layout getLayoutForPrint()
  {
    return null;
  }
}
