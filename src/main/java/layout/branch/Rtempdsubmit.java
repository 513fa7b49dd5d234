package layout.branch;

import layout.LRecord;

/**
 * Record layout of a temp dsubmit file (the rows a submit loads before they are copied into
 * dsubmit@cbranch): every field of dsubmit@cbranch, plus the grace flag mgrace and the discount
 * that BlRteSubmitPremium copies into discountpremium@receipt (its width).
 */
public class Rtempdsubmit extends LRecord
{
  public void defineLayout()
  {
    field("reference", 'T', 8);
    field("payPeriod", 'T', 6);
    field("sysDate", 'T', 8);
    field("payDate", 'T', 8);
    field("rpNo", 'T', 12);
    field("typeOfPolicy", 'T', 1);
    field("mode", 'T', 1);
    field("premium", 'N', 9);
    // extraPrem is text here while premium is a 9-digit number.
    field("extraPrem", 'T', 8);
    field("currentStatus", 'T', 1);
    field("paymentType", 'T', 1);
    field("paymentID", 'T', 12);
    field("submitNo", 'T', 12);
    field("submitLinker", 'T', 12);
    field("submitBranch", 'T', 3);
    field("forBranch", 'T', 3);
    // mgrace is the grace flag, not a field of dsubmit@cbranch.
    field("mgrace", 'T', 30);
    field("payStatus", 'T', 1);
    field("premiumFlag", 'T', 1);
    // discount keeps 9 digits with 6 decimals, the width of discountpremium@receipt that it is
    // copied into.
    field("discount", 'N', 9, 6);
    field("planCode", 'T', 4);
    field("sequenceRpno", 'T', 3);
    field("tempPolicyNo", 'T', 8);
    field("saleBenefit", 'N', 10, 2);
    field("ownerSalesID", 'T', 10);
    field("ownerDepositNo", 'T', 5);
    field("supervisorSalesID", 'T', 10);
    field("supervisorDepositNo", 'T', 5);
    field("originalStatus", 'T', 1);
    field("denyPolicy", 'T', 1);
    field("benefitType", 'T', 1);
    // performanceYYMM and performanceyymm are two separate fields that differ only by case, so
    // each must be named exactly.
    field("performanceYYMM", 'T', 6);
    field("performanceyymm", 'T', 6);
    field("sysTime", 'T', 6);
    field("adjustStatus", 'T', 1);
    field("adjustDate", 'T', 8);
    field("updateFlag", 'T', 1);
    field("sameYMForBP", 'T', 1);
    field("unpaidCommStatus", 'T', 1);
    field("accountPremFlag", 'T', 1);
    field("accruFlag", 'T', 1);
    field("policyDate", 'T', 8);
    field("userID", 'T', 7);
  }
}
