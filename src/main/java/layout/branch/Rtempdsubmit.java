package layout.branch;

import layout.LRecord;

/**
 * Record layout of the values the callers set and get (lengths from the same fields elsewhere, else 30).
 */
public class Rtempdsubmit extends LRecord
{
  public void defineLayout()
  {
    field("reference", 'T', 20);
    field("payPeriod", 'T', 6);
    field("sysDate", 'T', 8);
    field("payDate", 'T', 8);
    field("rpNo", 'T', 12);
    field("typeOfPolicy", 'T', 1);
    field("mode", 'T', 1);
    field("premium", 'N', 9);
    field("extraPrem", 'T', 8);
    field("currentStatus", 'T', 1);
    field("paymentType", 'T', 1);
    field("paymentID", 'T', 12);
    field("submitNo", 'T', 12);
    field("submitLinker", 'T', 12);
    field("submitBranch", 'T', 3);
    field("forBranch", 'T', 3);
    field("mgrace", 'T', 30);
    field("payStatus", 'T', 1);
    field("premiumFlag", 'T', 1);
    field("planCode", 'T', 4);
  }
}
