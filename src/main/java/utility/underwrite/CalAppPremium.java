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
    return null;
  }

  public String[] getPeriodExtra()
  {
    return null;
  }

  public Vector getForRp()
  {
    return null;
  }

  public String[] getForRefuse()
  {
    return null;
  }

  public CalAppPremium(Record p0, Record p1, Vector p2, Vector p3)
  {
  }
}
