package layout.branch;

import layout.LRecord;

/**
 * Record layout of the values the callers set and get (lengths from the same fields elsewhere, else 30).
 */
public class Rtotal extends LRecord
{
  public void defineLayout()
  {
    field("discountAmount", 'T', 20);
    field("ownerSalesID", 'T', 20);
    field("superSalesID", 'T', 20);
    field("fyPremium", 'T', 20);
    field("rwPremium", 'T', 30);
    // commission, travel and debtAmount are numeric; the other amounts are text.
    field("commission", 'N', 9);
    field("travel", 'N', 6);
    field("depositAmount", 'T', 30);
    field("taxAmount", 'T', 30);
    field("seizeAmount", 'T', 20);
    field("debtAmount", 'N', 12);
  }
}
