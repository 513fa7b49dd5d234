package utility.underwrite.hdcard;

import java.util.Vector;
import manit.Record;

/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class EngCard
{
  public String getData()
  {
    return ""; // no rule: nothing in the callers implies a rule
  }

  public EngCard(Record p0, Vector p1)
  {
  }
}
