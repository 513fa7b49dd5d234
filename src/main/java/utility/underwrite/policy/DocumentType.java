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
    return ""; // no rule: nothing in the callers implies a rule
  }

  public static int toPrePlan(int p0)
  {
    return 0; // no rule: nothing in the callers implies a rule
  }

  public static String laserFile(String p0)
  {
    return ""; // no rule: nothing in the callers implies a rule
  }

  public static String[] PLAN_DESC;

  public static String[] DOC_DESC;

  public int getPlanIndex(String p0)
  {
    return 0; // no rule: nothing in the callers implies a rule
  }

  public int getDocIndex(String p0)
  {
    return 0; // no rule: nothing in the callers implies a rule
  }

  public static boolean printThisDoc(String p0, String p1, int p2)
  {
    return false; // no rule: nothing in the callers implies a rule
  }

  public static String laserFlag(int p0)
  {
    return ""; // no rule: nothing in the callers implies a rule
  }

  public static boolean isPostPlan(int p0)
  {
    return false; // no rule: nothing in the callers implies a rule
  }

  public String postFlag(int p0)
  {
    return ""; // no rule: nothing in the callers implies a rule
  }

  /** The renewal record's reserve with the flag of document flag cleared ("0" at that place). */
  public String updateRenewFlag(String reserve, int flag)
  {
    if (reserve == null || flag < 0 || flag >= reserve.length())
      return reserve;
    return reserve.substring(0, flag) + "0" + reserve.substring(flag + 1);
  }
}
