package utility.underwrite;


/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class SMC
{
  public static boolean isSmartApp(String p0)
  {
    return false;
  }

  public static boolean isSmartTime(String p0, String p1)
  {
    return false;
  }

  public static boolean isSmartBranch(String p0)
  {
    return false;
  }
}
