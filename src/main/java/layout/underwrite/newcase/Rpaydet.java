package layout.underwrite.newcase;

import layout.LRecord;

/**
 * Record layout of the values the callers set and get (lengths from the same fields elsewhere, else 30).
 */
public class Rpaydet extends LRecord
{
  public void defineLayout()
  {
    field("complete", 'T', 30);
    field("paymentType", 'T', 1);
    field("clearRecord", 'T', 30);
    field("status", 'T', 1);
    field("statusDate", 'T', 8);
    field("payerFlag", 'T', 1);
    // faceAmount, realAmount and cashAmount are 30-wide text, not numeric; parse them before
    // arithmetic.
    field("faceAmount", 'T', 30);
    field("realAmount", 'T', 30);
    field("cashAmount", 'T', 30);
    field("description", 'T', 100);
  }
}
