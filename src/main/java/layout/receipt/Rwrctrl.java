package layout.receipt;

import layout.LRecord;

/**
 * Record layout of wrctrl@receipt (fields and lengths as in its catalog layout).
 */
public class Rwrctrl extends LRecord
{
  /**
   * Field lengths add up to 71; every field is text, payPeriod included at 6 wide.
   */
  public void defineLayout()
  {
    field("rpNo", 'T', 12);
    field("policyNo", 'T', 8);
    field("effectiveDate", 'T', 8);
    field("payDate", 'T', 8);
    field("payPeriod", 'T', 6);
    field("submitBranch", 'T', 3);
    field("currentStatus", 'T', 1);
    field("originalStatus", 'T', 1);
    field("sysDate", 'T', 8);
    field("reasonCode", 'T', 2);
    field("submitNo", 'T', 12);
    field("gracePeriod", 'T', 1);
    field("moneyOk", 'T', 1);
  }
}
