package layout.branch.busdev2;

import layout.LRecord;

/**
 * Temp-file row of the bank-channel report (CompReportFile*): renewal commission per payment. Amounts
 * carry 2 decimals where the report computes them with 2.
 */
public class Rrwcomm extends LRecord
{
  public void defineLayout()
  {
    field("employeeID", 'T', 10);
    field("branchCode", 'T', 3);
    field("branchName", 'T', 60);
    field("effectiveDate", 'T', 8);
    field("insuredName", 'T', 90);
    // premium and the fee fields carry 2 decimals; submitNo is 12 wide, as in Rtempdsubmit.
    field("premium", 'N', 11, 2);
    field("policyNo", 'T', 8);
    field("submitNo", 'T', 12);
    field("planCode", 'T', 4);
    field("payPeriod", 'T', 6);
    field("incFee", 'N', 11, 2);
    field("excFee", 'N', 11, 2);
    field("VAT", 'N', 11, 2);
    field("TAX", 'N', 11, 2);
    field("netFee", 'N', 11, 2);
  }
}
