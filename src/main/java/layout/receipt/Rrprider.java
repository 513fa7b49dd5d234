package layout.receipt;

import layout.LRecord;

/**
 * Record layout of rprider@receipt (fields and lengths as in its catalog layout).
 */
public class Rrprider extends LRecord
{
  /**
   * Field lengths add up to 150, riderText alone 123.
   */
  public void defineLayout()
  {
    field("rpNo", 'T', 12);
    field("seqNo", 'T', 3);
    field("riderText", 'T', 123);
    field("policyDate", 'T', 8);
    field("planCode", 'T', 4);
  }
}
