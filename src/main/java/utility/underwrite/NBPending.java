package utility.underwrite;


/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class NBPending
{
  public static String regionToHQ(String p0, String p1, String p2, String p3)
  {
    return ""; // no rule: nothing in the callers implies a rule
  }

  public static String hqInform(String p0, String p1, String p2, String p3, String p4)
  {
    return ""; // no rule: nothing in the callers implies a rule
  }

  public static String regionInform(String p0, String p1, String p2, String p3)
  {
    return ""; // no rule: nothing in the callers implies a rule
  }

  public static String regionReceiveDoc(String p0, String p1, String p2)
  {
    return ""; // no rule: nothing in the callers implies a rule
  }

  public static String submitPremium(String p0, String p1, String p2)
  {
    return ""; // no rule: nothing in the callers implies a rule
  }

  public static String branchToHQ(String p0, String p1, String p2, String p3)
  {
    return ""; // no rule: nothing in the callers implies a rule
  }
}
