package layout.branch;

import layout.LRecord;

/**
 * Record layout of the values the callers set and get (lengths from the same fields elsewhere, else 30).
 */
public class Rdtcheque extends LRecord
{
  public void defineLayout()
  {
    field("payerFlag", 'T', 1);
    // balanceAmount and paidPremium are text while amount is numeric, so only amount is stored as
    // a number.
    field("balanceAmount", 'T', 30);
    field("amount", 'N', 9);
    field("citizenID", 'T', 20);
    field("bankCode", 'T', 20);
    field("accountNo", 'T', 16);
    field("submitBranch", 'T', 3);
    field("chequeNo", 'T', 7);
    field("sysDate", 'T', 8);
    field("chequeDate", 'T', 8);
    field("branchName", 'T', 30);
    field("payerFirstName", 'T', 30);
    field("submitSysDate", 'T', 8);
    field("forBranch", 'T', 3);
    field("confirmCheque", 'T', 20);
    field("paidPremium", 'T', 30);
  }
}
