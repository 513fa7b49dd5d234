package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of dmrpinterest@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rdmrpinterest extends LRecord
{
  public void defineLayout()
  {
    field("policyNo", 'T', 8);
    field("payDate", 'T', 8);
    field("type", 'T', 1);
    field("planCode", 'T', 4);
    field("fromDate", 'T', 8);
    field("toDate", 'T', 8);
    // premiumInt is 'N' of 7, shorter than the 9 used for premiums in dailyYYYYMM.
    field("premiumInt", 'N', 7);
    field("rpNo", 'T', 12);
    field("printFlag", 'T', 1);
    field("accode", 'T', 20);
    field("bankName", 'T', 30);
    field("reserve", 'T', 2);
  }
}
