package utility.underwrite;


/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class AppFnc
{
  public static String currentYM()
  {
    return "";
  }

  public static boolean hqPolicyNo(String p0)
  {
    return false;
  }

  public static String getJobNo(String p0)
  {
    return "";
  }

  public static char whichPlanType(String p0)
  {
    return ' ';
  }

  public static String whichType(String p0)
  {
    return "";
  }

  public static String getIndApp(String p0)
  {
    return "";
  }
}
