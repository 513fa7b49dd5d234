package layout.underwrite;

import layout.LRecord;

/**
 * Temp-file row of the reinsurance account list report (RteReportAL): the NB cessions of a
 * quarter summed per account, company and policy; the 14 amounts in the order the report adds them.
 */
public class Rprnacclistyyyy extends LRecord
{
  public void defineLayout()
  {
    field("quarter", 'T', 20);
    field("companyCode", 'T', 20);
    field("sequence", 'T', 1);
    field("cession", 'T', 20);
    field("reType", 'T', 20);
    field("accountCode", 'T', 20);
    field("policyNo", 'T', 8);
    field("startDate", 'T', 8);
    field("endDate", 'T', 8);
    // The 14 amounts run from here to narAcc, each width 12 with 2 decimals, in the order the
    // report adds them.
    field("premiumLife", 'N', 12, 2);
    field("premiumTerm", 'N', 12, 2);
    field("premiumAcc", 'N', 12, 2);
    field("extraPmLife", 'N', 12, 2);
    field("extraPmTerm", 'N', 12, 2);
    field("extraPmAcc", 'N', 12, 2);
    field("commLife", 'N', 12, 2);
    field("commTerm", 'N', 12, 2);
    field("claimLife", 'N', 12, 2);
    field("claimTerm", 'N', 12, 2);
    field("claimAcc", 'N', 12, 2);
    field("narLife", 'N', 12, 2);
    field("narTerm", 'N', 12, 2);
    field("narAcc", 'N', 12, 2);
    field("status", 'T', 1);
    field("yearOfPayment", 'T', 20);
    field("month", 'T', 20);
  }
}
