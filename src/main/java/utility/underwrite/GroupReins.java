package utility.underwrite;


/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class GroupReins
{
  public static String getEnddateByDay(String p0, String p1)
  {
    return "";
  }

  public static String[] calSum(String p0, String p1, String p2)
  {
    return null;
  }

  public static String[] getEnddate(String p0, String p1, String p2, String p3)
  {
    return null;
  }

  public static String cardCodeToNumber(String p0)
  {
    return "";
  }

  public static String extraPremiumReins(String p0, String p1)
  {
    return "";
  }

  public static String premiumReins(String p0, String p1, String p2, String p3, String p4, String p5, String p6, String p7)
  {
    return "";
  }

  public static String retentionRate(String p0, String p1)
  {
    return "";
  }

  public static String premiumReins(String[] p0, String[] p1, String p2, String p3)
  {
    return "";
  }

  public static String calRetention(String p0, String p1)
  {
    return "";
  }

  public static String getType(String p0)
  {
    return "";
  }

  public static String viewNum(String p0)
  {
    return "";
  }

  public static String retentionRate(String p0, String p1, boolean p2)
  {
    return "";
  }

  public static String getPremium(String p0, String p1, String p2, String p3, String p4, String p5)
  {
    return "";
  }

  public static String getPolName(String p0)
  {
    return "";
  }

  public static String[] premiumAlter(String p0, String p1, String p2, String p3, String p4, String p5, String p6, String p7)
  {
    return null;
  }
}
