/*
 * Declares the column layout of one bank transfer new case row through field calls of name, type
 * code and length. amountReceive is the only 'N' column, while totalPremium is 'T' with the same
 * length 9.
 */
package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of dmtransferbanknewcase@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rdmtransferbanknewcase extends LRecord
{
  public void defineLayout()
  {
    field("channelCode", 'T', 3);
    field("referenceNo1", 'T', 8);
    field("referenceNo2", 'T', 8);
    field("refNo", 'T', 20);
    field("payDate", 'T', 8);
    field("payStatus", 'T', 1);
    field("totalPremium", 'T', 9);
    field("accountNo", 'T', 16);
    field("bankCode", 'T', 3);
    field("branchName", 'T', 30);
    field("amountReceive", 'N', 9);
    field("userID", 'T', 7);
    field("sysDate", 'T', 8);
  }
}
