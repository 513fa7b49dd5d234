package utility.underwrite;


/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class Umed
{
  public static boolean isGroupTest(String p0)
  {
    return false; // no rule: nothing in the callers implies a rule
  }

  public static boolean isDetailType(String p0)
  {
    return false; // no rule: nothing in the callers implies a rule
  }

  public static String getTestRate(String p0)
  {
    return ""; // no rule: nothing in the callers implies a rule
  }
}
