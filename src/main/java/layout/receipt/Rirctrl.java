/*
 * Declares the layout of an irctrl receipt control record: 17 fields whose widths add up to 97
 * characters, all of them text ('T') except premium.
 */
package layout.receipt;

import layout.LRecord;

/**
 * Record layout of irctrl@receipt (fields and lengths as in its catalog layout).
 */
public class Rirctrl extends LRecord
{
  public void defineLayout()
  {
    field("rpNo", 'T', 12);
    field("policyNo", 'T', 8);
    field("effectiveDate", 'T', 8);
    field("payPeriod", 'T', 6);
    field("payDate", 'T', 8);
    // Here premium is numeric and 5 wide, but in Rorctrl it is 9 wide, and Rorctrl's payPeriod is
    // numeric and 4 wide instead of text and 6 wide as below.
    field("premium", 'N', 5);
    field("extraPrem", 'T', 8);
    field("mode", 'T', 1);
    field("sysDate", 'T', 8);
    field("currentStatus", 'T', 1);
    field("originalStatus", 'T', 1);
    field("submitNo", 'T', 12);
    field("gracePeriod", 'T', 1);
    field("submitBranch", 'T', 3);
    field("moneyOk", 'T', 1);
    field("time", 'T', 6);
    field("printedDate", 'T', 8);
  }
}
