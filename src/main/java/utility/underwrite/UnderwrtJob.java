package utility.underwrite;


/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class UnderwrtJob
{
  public static boolean isConclude(String p0)
  {
    return false;
  }

  public static String getJobScore(String p0)
  {
    return "";
  }

  public static String[] jobId;

  public static String getJobName(String p0)
  {
    return "";
  }

  public static String[] jobTime;

  public static String getTime(String p0)
  {
    return "";
  }
}
