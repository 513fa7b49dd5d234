package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of the values the callers set and get (lengths from the same fields elsewhere, else 30).
 */
public class Rdclaim extends LRecord
{
  public void defineLayout()
  {
    field("detail", 'T', 100);
  }
}
