package utility.underwrite;

import java.util.Vector;

/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class DataTrans
{
  public static Vector textVector(Vector p0)
  {
    return null; // no rule: nothing in the callers implies a rule
  }

  public static Vector textToPrint(Vector p0)
  {
    return null; // no rule: nothing in the callers implies a rule
  }

  public static Vector[] warnTextVector(Vector p0)
  {
    return null; // no rule: nothing in the callers implies a rule
  }

  public static Vector[] warnSalesTextVector(Vector p0, String p1)
  {
    return null; // no rule: nothing in the callers implies a rule
  }
}
