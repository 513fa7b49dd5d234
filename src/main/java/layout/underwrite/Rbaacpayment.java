package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of baacpayment@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rbaacpayment extends LRecord
{
  /**
   * Field lengths add up to 132; amount is the only numeric field, 9 wide.
   */
  public void defineLayout()
  {
    field("payinNo", 'T', 8);
    field("error", 'T', 30);
    field("payDate", 'T', 8);
    field("bankBranch", 'T', 3);
    field("custFirstName", 'T', 30);
    field("custLastName", 'T', 30);
    field("amount", 'N', 9);
    field("payTime", 'T', 6);
    field("bkEmpID", 'T', 8);
  }
}
