package utility.underwrite;

import java.util.Vector;
import manit.Record;

/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class CalAppPremium
{
  public String[] getPeriodPremium()
  {
    return null; // no rule: nothing in the callers implies a rule
  }

  public String[] getPeriodExtra()
  {
    return null; // no rule: nothing in the callers implies a rule
  }

  public Vector getForRp()
  {
    return null; // no rule: nothing in the callers implies a rule
  }

  public String[] getForRefuse()
  {
    return null; // no rule: nothing in the callers implies a rule
  }

  public CalAppPremium(Record p0, Record p1, Vector p2, Vector p3)
  {
  }
}
