package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of saleservice@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rsaleservice extends LRecord
{
  public void defineLayout()
  {
    field("policyNo", 'T', 8);
    field("sequenceNo", 'T', 3);
    field("loginName", 'T', 10);
    field("workDate", 'T', 8);
    field("workTime", 'T', 6);
    // Detail is split over five 100-wide lines, so at most 500 characters fit.
    field("policyDetail1", 'T', 100);
    field("policyDetail2", 'T', 100);
    field("policyDetail3", 'T', 100);
    field("policyDetail4", 'T', 100);
    field("policyDetail5", 'T', 100);
    field("reserve", 'T', 1);
  }
}
