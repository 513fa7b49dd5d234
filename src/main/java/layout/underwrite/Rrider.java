package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of the values the callers set and get (lengths from the same fields elsewhere, else 30).
 */
public class Rrider extends LRecord
{
  public void defineLayout()
  {
    field("riderStatus", 'T', 1);
    field("riderType", 'T', 4);
    field("riderSum", 'T', 9);
    field("riderPremium", 'T', 9);
  }
}
