/*
 * Declares the premmissing@cunderwrite row as 14 fields in catalog order, all of them text.
 */
package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of premmissing@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rpremmissing extends LRecord
{
  public void defineLayout()
  {
    field("policyNo", 'T', 8);
    field("clerkName", 'T', 30);
    // bookNo is 6 wide here against 20 in Rpremiumreturn, and amount below is text rather than
    // numeric.
    field("bookNo", 'T', 6);
    field("status", 'T', 1);
    field("branch", 'T', 3);
    field("branchName", 'T', 30);
    field("submitNo", 'T', 12);
    field("payDate", 'T', 8);
    field("premType", 'T', 1);
    field("amount", 'T', 9);
    field("planCode", 'T', 4);
    field("planName", 'T', 100);
    field("insuredName", 'T', 90);
    field("bookDate", 'T', 8);
  }
}
