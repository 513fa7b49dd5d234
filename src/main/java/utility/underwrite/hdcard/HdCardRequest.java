package utility.underwrite.hdcard;

import java.util.Vector;
import manit.Record;

/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class HdCardRequest
{
  public static HdCardRequest getCRMRequest(String p0, String p1)
  {
    return null; // no rule: nothing in the callers implies a rule
  }

  public Vector getDataItem()
  {
    return null; // no rule: nothing in the callers implies a rule
  }

  public HdCardRequest(Record p0, Vector p1, String p2, String p3)
  {
  }
}
