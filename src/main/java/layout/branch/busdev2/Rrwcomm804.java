package layout.branch.busdev2;

import layout.LRecord;

/**
 * Temp-file row of the bank-channel report (CompReportFile*): renewal commission per payment (company 804). Amounts
 * carry 2 decimals where the report computes them with 2.
 */
public class Rrwcomm804 extends LRecord
{
  public void defineLayout()
  {
    field("employeeID", 'T', 10);
    // branchCode is 5 wide here against 3 in Rrwcomm; employeeName, citizenID and payYear are
    // added.
    field("branchCode", 'T', 5);
    field("branchName", 'T', 60);
    field("employeeName", 'T', 90);
    field("effectiveDate", 'T', 8);
    field("insuredName", 'T', 90);
    field("citizenID", 'T', 13);
    field("policyNo", 'T', 8);
    field("submitNo", 'T', 12);
    field("planCode", 'T', 4);
    field("payPeriod", 'T', 6);
    field("premium", 'N', 11, 2);
    field("incFee", 'N', 11, 2);
    field("excFee", 'N', 11, 2);
    field("VAT", 'N', 11, 2);
    field("TAX", 'N', 11, 2);
    field("netFee", 'N', 11, 2);
    field("payYear", 'T', 2);
  }
}
