package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of the values the callers set and get (lengths from the same fields elsewhere, else 30).
 */
public class Rpremiumreturn extends LRecord
{
  public void defineLayout()
  {
    field("bookNo", 'T', 20);
    field("refuseID", 'T', 20);
    field("branch", 'T', 3);
    field("sendDate", 'T', 8);
    field("insuredName", 'T', 90);
    field("planName", 'T', 100);
    field("policyNo", 'T', 8);
    // amount is the only numeric field; the periods, dates and other fields are text.
    field("amount", 'N', 9);
    field("firstPeriod", 'T', 20);
    field("lastPeriod", 'T', 20);
    field("tempRpNo", 'T', 12);
    field("cause", 'T', 20);
  }
}
