package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of dclaim@cunderwrite (claim causes: cause number, detail), in its catalog order.
 */
public class Rdclaim extends LRecord
{
  /**
   * Three fields whose lengths add up to 126: cause number, detail and reserve.
   */
  public void defineLayout()
  {
    field("causeNo", 'T', 6);
    field("detail", 'T', 100);
    field("reserve", 'T', 20);
  }
}
