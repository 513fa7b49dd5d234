package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of dmember@cunderwrite (disability and treatment causes: code, detail), in its
 * catalog order.
 */
public class Rdmember extends LRecord
{
  /**
   * Two fields: a 2-character code and a 100-character detail.
   */
  public void defineLayout()
  {
    field("code", 'T', 2);
    field("detail", 'T', 100);
  }
}
