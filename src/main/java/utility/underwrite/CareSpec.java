package utility.underwrite;


/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class CareSpec
{
  public static CarePlan getPlan(String p0)
  {
    return null; // no rule: nothing in the callers implies a rule
  }

  public static String[] validForYmt(String p0)
  {
    return null; // no rule: nothing in the callers implies a rule
  }
}
