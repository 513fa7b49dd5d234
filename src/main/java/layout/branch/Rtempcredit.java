package layout.branch;

import layout.LRecord;

/**
 * Record layout of the values the callers set and get (lengths from the same fields elsewhere, else 30).
 */
public class Rtempcredit extends LRecord
{
  public void defineLayout()
  {
    field("cardType", 'T', 30);
    field("submitBranch", 'T', 3);
    field("sysDate", 'T', 8);
    field("reference", 'T', 20);
    field("approvedNo", 'T', 20);
    field("printCRFee", 'T', 20);
    // Only amount is numeric; feeAmount, vatAmount and extraPremium are text and need converting
    // before any arithmetic.
    field("amount", 'N', 9);
    field("feeAmount", 'T', 20);
    field("vatAmount", 'T', 20);
    field("cardName", 'T', 30);
    field("ownerName", 'T', 30);
    field("relation", 'T', 20);
    field("extraPremium", 'T', 6);
    field("rpNo", 'T', 12);
    field("forBranch", 'T', 3);
    field("cardForm", 'T', 20);
    field("userID", 'T', 7);
    field("approveDate", 'T', 8);
    field("approvedHQ", 'T', 30);
  }
}
