package utility.underwrite;

import manit.Record;

/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class OICFnc
{
  public static Record planByPolicy(String p0)
  {
    return null; // no rule: nothing in the callers implies a rule
  }

  public static String planNameByPolicy(String p0)
  {
    return ""; // no rule: nothing in the callers implies a rule
  }
}
