package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of yellowinfo@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Ryellowinfo extends LRecord
{
  public void defineLayout()
  {
    field("yptr", 'T', 10);
    field("healthCode", 'T', 30);
    field("whiteCardDate", 'T', 8);
    field("companyCode", 'T', 2);
    // nextYptr is as wide as yptr, so it can hold any yptr value.
    field("nextYptr", 'T', 10);
    field("recordDate", 'T', 8);
    field("reasonCode", 'T', 8);
    field("resultCode", 'T', 20);
    field("claimAuto", 'T', 20);
    field("claimNo", 'T', 20);
    field("relationship", 'T', 20);
  }
}
