package layout.receipt;

import layout.LRecord;

/**
 * Record layout of the values the callers set and get (lengths from the same fields elsewhere, else 30).
 */
public class Rcirctrlyymm extends LRecord
{
  public void defineLayout()
  {
    field("premium", 'N', 9);
    field("payPeriod", 'T', 6);
    field("payDate", 'T', 8);
    field("rpNo", 'T', 12);
    field("effectiveDate", 'T', 8);
    field("currentStatus", 'T', 1);
  }
}
