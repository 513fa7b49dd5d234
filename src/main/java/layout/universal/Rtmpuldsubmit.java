/*
 * Declares, through LRecord's field calls, the column layout of one uldsubmit@universal record,
 * giving a name, a type letter and a length in column order. Most columns are text ('T'); premium,
 * saleBenefit and extraPrem are numeric ('N').
 */
package layout.universal;

import layout.LRecord;

/**
 * Record layout of uldsubmit@universal (fields and lengths as in its catalog layout).
 */
public class Rtmpuldsubmit extends LRecord
{
  public void defineLayout()
  {
    field("submitNo", 'T', 12);
    field("rpNo", 'T', 12);
    field("sequenceRpno", 'T', 3);
    field("forBranch", 'T', 3);
    field("payDate", 'T', 8);
    field("tempPolicyNo", 'T', 8);
    field("planCode", 'T', 4);
    field("payPeriod", 'T', 4);
    field("premium", 'N', 9);
    // saleBenefit is the only column given a fourth argument, 2.
    field("saleBenefit", 'N', 10, 2);
    field("submitLinker", 'T', 12);
    field("sysDate", 'T', 8);
    field("ownerSalesID", 'T', 10);
    field("currentStatus", 'T', 1);
    field("originalStatus", 'T', 1);
    field("denyPolicy", 'T', 1);
    field("payStatus", 'T', 1);
    field("supervisorSalesID", 'T', 10);
    field("supervisorDepositNo", 'T', 5);
    field("ownerDepositNo", 'T', 5);
    field("benefitType", 'T', 1);
    field("submitBranch", 'T', 3);
    field("performanceYYMM", 'T', 6);
    // sysTime is 6 text characters, laid out apart from the 8-character sysDate.
    field("sysTime", 'T', 6);
    field("extraPrem", 'N', 8);
    field("reference", 'T', 20);
    field("typeOfPolicy", 'T', 1);
    field("mode", 'T', 1);
    field("adjustStatus", 'T', 1);
    field("adjustDate", 'T', 8);
    field("premiumFlag", 'T', 1);
    field("paymentType", 'T', 1);
    field("paymentID", 'T', 12);
    field("updateFlag", 'T', 1);
    field("sameYMForBP", 'T', 1);
    field("unpaidCommStatus", 'T', 1);
    field("accountPremFlag", 'T', 1);
    field("accruFlag", 'T', 1);
    field("policyDate", 'T', 8);
    field("userID", 'T', 7);
    // This is a separate column from performanceYYMM above; the two names differ only in letter
    // case.
    field("performanceyymm", 'T', 6);
  }
}
