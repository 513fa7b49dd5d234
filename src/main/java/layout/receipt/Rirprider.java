package layout.receipt;

import layout.LRecord;

/**
 * Record layout of irprider@receipt (fields and lengths as in its catalog layout).
 */
public class Rirprider extends LRecord
{
  /**
   * riderText is 20 wide here, against 123 in rprider@receipt.
   */
  public void defineLayout()
  {
    field("rpNo", 'T', 12);
    field("seqNo", 'T', 3);
    field("riderText", 'T', 20);
  }
}
