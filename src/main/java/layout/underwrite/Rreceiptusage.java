package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of receiptusage@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rreceiptusage extends LRecord
{
  public void defineLayout()
  {
    field("regionCode", 'T', 3);
    field("policyType", 'T', 1);
    field("useDate", 'T', 8);
    field("receiptNo", 'T', 12);
    field("policyNo", 'T', 8);
    field("branch", 'T', 3);
    field("planCode", 'T', 4);
    field("insuredName", 'T', 90);
    field("lifeSum", 'T', 10);
    // totalPrem is 30-wide text and lifeSum 10-wide text; neither is numeric.
    field("totalPrem", 'T', 30);
    // replaced and latest are 12 wide, as wide as receiptNo.
    field("replaced", 'T', 12);
    field("latest", 'T', 12);
  }
}
