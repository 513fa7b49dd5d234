package layout.claim.claim;

import layout.LRecord;

/**
 * Record layout of a claim payment (payclaim@cclaim) as the claim system's paid-claim search
 * returns it: the claim it pays (section, order, file type), the policy, the date and the amount.
 */
public class Rpayclaim extends LRecord
{
  public void defineLayout()
  {
    field("policyNo", 'T', 8);
    field("sectionCode", 'T', 2);
    field("orderNo", 'T', 6);
    field("claimFileType", 'T', 1);
    field("payDate", 'T', 8);
    // payAmount is 11 wide with 2 decimals; every date here is 8-character text.
    field("payAmount", 'N', 11, 2);
    field("accidentDate", 'T', 8);
    field("claimOkDate", 'T', 8);
    field("remarkNo", 'T', 2);
  }
}
