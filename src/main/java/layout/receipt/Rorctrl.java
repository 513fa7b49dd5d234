/*
 * Declares the layout of an orctrl receipt control record: 20 fields whose widths add up to 116
 * characters, with premium and payPeriod the only numeric ones.
 */
package layout.receipt;

import layout.LRecord;

/**
 * Record layout of orctrl@receipt (fields and lengths as in its catalog layout).
 */
public class Rorctrl extends LRecord
{
  public void defineLayout()
  {
    field("rpNo", 'T', 12);
    field("policyNo", 'T', 8);
    field("payDate", 'T', 8);
    field("mode", 'T', 1);
    field("premium", 'N', 9);
    field("currentStatus", 'T', 1);
    field("payPeriod", 'N', 4);
    field("originalStatus", 'T', 1);
    field("moneyOk", 'T', 1);
    field("submitNo", 'T', 12);
    field("sysDate", 'T', 8);
    field("effectiveDate", 'T', 8);
    field("time", 'T', 6);
    field("gracePeriod", 'T', 1);
    field("submitBranch", 'T', 3);
    field("extraPrem", 'T', 8);
    // reasonCode, requestDate and userID have no counterpart in Rirctrl; the other 17 fields carry
    // Rirctrl's names, but in a different order.
    field("reasonCode", 'T', 2);
    field("printedDate", 'T', 8);
    field("requestDate", 'T', 8);
    field("userID", 'T', 7);
  }
}
