package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of baacpayment@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rbaacpayment extends LRecord
{
  public void defineLayout()
  {
    field("payinNo", 'T', 20);
    field("error", 'T', 30);
    field("payDate", 'T', 8);
    field("bankBranch", 'T', 30);
    field("custFirstName", 'T', 30);
    field("custLastName", 'T', 30);
    field("amount", 'N', 9);
    field("payTime", 'T', 30);
    field("bkEmpID", 'T', 20);
  }
}
