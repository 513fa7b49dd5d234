/*
 * Declares the report row as 15 text keys and dates, followed by 12 numeric amounts that are each
 * 12 wide with 2 decimals. policyNo (4) and certNo (8) have the same widths as in the
 * Rmrtaaatransyyyymm card header.
 */
package layout.underwrite.mrtareinsurance;

import layout.LRecord;

/**
 * Temp-file row of the MRTA reinsurance account report (MrtaRteReportAL): one row per account,
 * company, policy, sequence and certificate, with the quarter's amounts.
 */
public class Rmrtaaccreport extends LRecord
{
  public void defineLayout()
  {
    field("accountCode", 'T', 4);
    field("companyCode", 'T', 4);
    field("policyNo", 'T', 4);
    field("sequence", 'T', 3);
    field("certNo", 'T', 8);
    field("quarter", 'T', 20);
    field("reType", 'T', 20);
    field("startDate", 'T', 8);
    field("endDate", 'T', 8);
    field("month", 'T', 20);
    field("status", 'T', 1);
    field("yearOfPayment", 'T', 20);
    field("submitDate", 'T', 8);
    field("flagClaim", 'T', 20);
    field("altCode", 'T', 20);
    field("premiumLife", 'N', 12, 2);
    field("premiumTpd", 'N', 12, 2);
    field("premiumAcc", 'N', 12, 2);
    field("extraPmLife", 'N', 12, 2);
    field("extraPmTpd", 'N', 12, 2);
    field("extraPmAcc", 'N', 12, 2);
    // Commission has only life and tpd amounts, and claim and nar have only life and acc. That
    // gives 12 amounts, where Rprnacclistyyyy keeps 14 by adding claimTerm and narTerm.
    field("commLife", 'N', 12, 2);
    field("commTpd", 'N', 12, 2);
    field("claimLife", 'N', 12, 2);
    field("claimAcc", 'N', 12, 2);
    field("narLife", 'N', 12, 2);
    field("narAcc", 'N', 12, 2);
  }
}
