package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of the values the callers set and get (lengths from the same fields elsewhere, else 30).
 */
public class Rextradetail extends LRecord
{
  /**
   * Same names as extracldetail minus optionType, with riderSum 10 and extraPremium 8.
   */
  public void defineLayout()
  {
    field("riderType", 'T', 4);
    field("riderSum", 'T', 10);
    field("riderPremium", 'T', 9);
    field("riderPayYear", 'T', 20);
    field("extraYear", 'T', 20);
    field("extraPremium", 'T', 8);
    field("extraUPremium", 'T', 20);
  }
}
