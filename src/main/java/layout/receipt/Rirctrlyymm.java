package layout.receipt;

import layout.LRecord;

/**
 * Record layout of the values the callers set and get (lengths from the same fields elsewhere, else 30).
 */
public class Rirctrlyymm extends LRecord
{
  public void defineLayout()
  {
    field("premium", 'N', 9);
  }
}
