package utility.underwrite.policy;


/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class DocumentType
{
  public static String[] PLAN_CHAR;

  public static String dotFlag(int p0)
  {
    return "";
  }

  public static int toPrePlan(int p0)
  {
    return 0;
  }

  public static String laserFile(String p0)
  {
    return "";
  }

  public static String[] PLAN_DESC;

  public static String[] DOC_DESC;

  public int getPlanIndex(String p0)
  {
    return 0;
  }

  public int getDocIndex(String p0)
  {
    return 0;
  }

  public static boolean printThisDoc(String p0, String p1, int p2)
  {
    return false;
  }

  public static String laserFlag(int p0)
  {
    return "";
  }

  public static boolean isPostPlan(int p0)
  {
    return false;
  }

  public String postFlag(int p0)
  {
    return "";
  }

  public void updateRenewFlag(String p0, int p1)
  {
    
  }
}
