package layout.branch.busdev2;

import layout.LRecord;

/**
 * Temp-file row of the bank-channel report (CompReportFile*): renewal premiums paid. Amounts
 * carry 2 decimals where the report computes them with 2.
 */
public class Rrwprem extends LRecord
{
  public void defineLayout()
  {
    field("employeeID", 'T', 10);
    field("branchCode", 'T', 5);
    field("branchName", 'T', 60);
    field("effectiveDate", 'T', 8);
    field("insuredName", 'T', 90);
    field("idNo", 'T', 13);
    field("payDate", 'T', 8);
    field("premium", 'N', 11, 2);
    // paymentType is 30 characters here, against 1 in Rtempdsubmit.
    field("paymentType", 'T', 30);
    field("payPeriod", 'T', 6);
    field("policyNo", 'T', 8);
    field("rpNo", 'T', 12);
    field("planCode", 'T', 4);
    field("payYear", 'T', 2);
  }
}
