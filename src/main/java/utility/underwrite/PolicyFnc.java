package utility.underwrite;


/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class PolicyFnc
{
  public static boolean payerRelation(String p0)
  {
    return false; // no rule: nothing in the callers implies a rule
  }

  public static String getRenewReserve(String p0)
  {
    return ""; // no rule: nothing in the callers implies a rule
  }

  public static String getRenewReserve(String p0, String p1, String p2)
  {
    return ""; // no rule: nothing in the callers implies a rule
  }

  public static String getRenewReserve(Object p0, Object p1, Object p2)
  {
    return ""; // no rule: nothing in the callers implies a rule
  }
}
