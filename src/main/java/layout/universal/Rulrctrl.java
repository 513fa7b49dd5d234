/*
 * Declares the ulrctrl record as 21 named text fields in a fixed order; their lengths add up to
 * 169 characters.
 */
package layout.universal;

import layout.LRecord;

/**
 * Record layout of ulrctrl@universal (fields and lengths as in its catalog layout).
 */
public class Rulrctrl extends LRecord
{
  public void defineLayout()
  {
    field("rpNo", 'T', 12);
    field("mode", 'T', 1);
    field("policyNo", 'T', 8);
    field("payDate", 'T', 8);
    field("payPeriod", 'T', 6);
    field("submitBranch", 'T', 3);
    field("effectiveDate", 'T', 8);
    field("effectiveDateThisPeriod", 'T', 8);
    field("dueDate", 'T', 8);
    field("currentStatus", 'T', 1);
    field("originalStatus", 'T', 1);
    field("time", 'T', 6);
    field("gracePeriod", 'T', 1);
    field("sysDate", 'T', 8);
    field("submitNo", 'T', 12);
    field("policyYear", 'T', 20);
    field("policyMonth", 'T', 20);
    field("reasonCode", 'T', 20);
    field("moneyOk", 'T', 1);
    // The premium amounts are text ('T') of 9 and 8 characters, not the 'N' type that Rultotal
    // uses for debtAmount.
    field("premium", 'T', 9);
    field("extraPrem", 'T', 8);
  }
}
