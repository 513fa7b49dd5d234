package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of dmactivityjoin@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rdmactivityjoin extends LRecord
{
  /**
   * activityCode, seq and model repeat the fields and lengths of dmactivitydetail: 20, 9 and 20.
   */
  public void defineLayout()
  {
    field("idNo", 'T', 13);
    field("activityCode", 'T', 20);
    field("seq", 'T', 9);
    field("model", 'T', 20);
    field("channelCode", 'T', 3);
    field("opCode", 'T', 2);
    field("case", 'T', 20);
    field("AFYP", 'T', 20);
    field("status", 'T', 1);
  }
}
