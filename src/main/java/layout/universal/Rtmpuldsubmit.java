package layout.universal;

import layout.LRecord;

/**
 * Record layout of uldsubmit@universal (fields and lengths as in its catalog layout).
 */
public class Rtmpuldsubmit extends LRecord
{
  public void defineLayout()
  {
    field("submitNo", 'T', 12);
    field("rpNo", 'T', 12);
    field("sequenceRpno", 'T', 20);
    field("tempPolicyNo", 'T', 8);
    field("sysDate", 'T', 8);
    field("originalStatus", 'T', 1);
    field("submitBranch", 'T', 3);
    field("premiumFlag", 'T', 1);
    field("forBranch", 'T', 3);
    field("reference", 'T', 20);
  }
}
