package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of canceldmpolicy@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rcanceldmpolicy extends LRecord
{
  /**
   * Field lengths add up to 181; planCode is 2 wide here, against 4 in the other layouts.
   */
  public void defineLayout()
  {
    field("policyNo", 'T', 8);
    field("cancelDate", 'T', 8);
    field("planCode", 'T', 2);
    field("channelCode", 'T', 3);
    field("issuedDate", 'T', 8);
    field("remark", 'T', 80);
    field("reserve", 'T', 1);
    field("insName", 'T', 30);
    field("planType", 'T', 12);
    field("cancelStatus", 'T', 1);
    field("paymentMode", 'T', 20);
    field("transDate", 'T', 8);
  }
}
