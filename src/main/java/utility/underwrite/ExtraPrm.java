package utility.underwrite;

import java.util.Vector;

/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class ExtraPrm
{
  public String calExtra(RriderExtra p0, String p1, String p2)
  {
    return ""; // no rule: nothing in the callers implies a rule
  }

  public String calExtra(Vector p0)
  {
    return ""; // no rule: nothing in the callers implies a rule
  }

  public ExtraPrm(RmainExtra p0)
  {
  }
}
