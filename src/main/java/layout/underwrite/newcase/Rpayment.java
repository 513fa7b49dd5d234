package layout.underwrite.newcase;

import layout.LRecord;

/**
 * Temp-file row of the payments of a new case (PaymentInfo): one per receipt and payment.
 */
public class Rpayment extends LRecord
{
  public void defineLayout()
  {
    field("tempPolicyNo", 'T', 8);
    field("originalStatus", 'T', 1);
    field("submitNo", 'T', 12);
    field("rpNo", 'T', 12);
    field("tempRpNo", 'T', 12);
    field("sequenceRpno", 'T', 20);
    field("payDate", 'T', 8);
    field("paymentID", 'T', 12);
    field("submitBranch", 'T', 3);
    // premium, submitAmount and faceAmount are numeric, width 12 with 2 decimals, unlike the text
    // amounts of Rpaydet.
    field("premium", 'N', 12, 2);
    field("submitAmount", 'N', 12, 2);
    field("faceAmount", 'N', 12, 2);
  }
}
