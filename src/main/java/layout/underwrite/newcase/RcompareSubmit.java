package layout.underwrite.newcase;

import layout.LRecord;

/**
 * Temp-file row of RteCompareSubmit: submitted standard, extra and benefit amounts per rider,
 * mode and pay period.
 */
public class RcompareSubmit extends LRecord
{
  public void defineLayout()
  {
    field("riderType", 'T', 4);
    field("mode", 'T', 1);
    field("payPeriod", 'T', 6);
    // The three submitted amounts are width 12 with 2 decimals.
    field("submitStd", 'N', 12, 2);
    field("submitExt", 'N', 12, 2);
    field("submitBenf", 'N', 12, 2);
  }
}
