/*
 * Declares the layout of a premforunw record: 15 fields whose widths add up to 215 characters,
 * with totalPremium the only numeric one.
 */
package layout.receipt;

import layout.LRecord;

/**
 * Record layout of premforunw@receipt (fields and lengths as in its catalog layout).
 */
public class Rpremforunw extends LRecord
{
  public void defineLayout()
  {
    field("policyNo", 'T', 8);
    field("policyType", 'T', 1);
    field("premType", 'T', 2);
    field("rpNo", 'T', 12);
    field("totalPremium", 'N', 9);
    field("seqNo", 'T', 3);
    // At 123 characters this matches riderText in Rrprider and is far wider than the 20 characters
    // that Rirprider gives it.
    field("riderText", 'T', 123);
    field("payPeriod", 'T', 6);
    field("endorsedNo", 'T', 20);
    field("effectiveDate", 'T', 8);
    field("sum", 'T', 10);
    field("mode", 'T', 1);
    field("originalStatus", 'T', 1);
    field("currentStatus", 'T', 1);
    field("bookNo", 'T', 10);
  }
}
