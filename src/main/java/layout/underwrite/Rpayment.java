/*
 * Declares the payment@cunderwrite row as 27 fields in catalog order, with widths adding up to 254
 * characters. The premium and extra-premium amounts are numeric, 12 wide with 2 decimals, one each
 * for life, term and acc.
 */
package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of payment@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rpayment extends LRecord
{
  public void defineLayout()
  {
    field("cession", 'T', 6);
    field("submitDate", 'T', 8);
    field("sequence", 'T', 2);
    field("reType", 'T', 1);
    field("policyNo", 'T', 8);
    field("dueDate", 'T', 8);
    field("endDate", 'T', 8);
    field("period", 'T', 2);
    // narLifeRe and narTermRe are text, while narAccRe beside them and retLife after it are
    // numeric.
    field("narLifeRe", 'T', 10);
    field("narTermRe", 'T', 10);
    field("narAccRe", 'N', 10);
    field("retLife", 'N', 20);
    field("premiumLife", 'N', 12, 2);
    field("premiumTerm", 'N', 12, 2);
    field("premiumAcc", 'N', 12, 2);
    field("extraPmLife", 'N', 12, 2);
    field("extraPmTerm", 'N', 12, 2);
    field("extraPmAcc", 'N', 12, 2);
    field("status", 'T', 1);
    field("accountCode", 'T', 3);
    field("transDate", 'T', 8);
    field("reserve", 'T', 2);
    field("yyyymm", 'T', 6);
    field("transactionID", 'T', 20);
    field("cardCode", 'T', 20);
    field("seq", 'T', 9);
    field("benefitType", 'T', 20);
  }
}
