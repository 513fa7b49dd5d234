package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of the values the callers set and get (lengths from the same fields elsewhere, else 30).
 */
public class Rimp extends LRecord
{
  public void defineLayout()
  {
    field("riderSequence", 'T', 20);
    field("messageLine1", 'T', 20);
    field("messageLine2", 'T', 20);
    field("messageLine3", 'T', 20);
  }
}
