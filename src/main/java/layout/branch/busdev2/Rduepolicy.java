package layout.branch.busdev2;

import layout.LRecord;

/**
 * Temp-file row of the bank-channel report (CompReportFile*): policies falling due in the month. Amounts
 * carry 2 decimals where the report computes them with 2.
 */
public class Rduepolicy extends LRecord
{
  public void defineLayout()
  {
    field("policyNo", 'T', 8);
    field("insuredAge", 'N', 2);
    field("employeeID", 'T', 10);
    // branchCode is 5 wide here, but 3 in Rnbcomm, RreportDay and RreportMonth.
    field("branchCode", 'T', 5);
    field("branchName", 'T', 60);
    field("sum", 'N', 11);
    field("atYear", 'T', 2);
    field("effectiveDate", 'T', 8);
    field("dueDate", 'T', 8);
    field("policyStatus", 'T', 1);
    field("planCode", 'T', 4);
    // premium carries 2 decimals; sum is a whole number.
    field("premium", 'N', 11, 2);
    field("insuredName", 'T', 90);
    field("idNo", 'T', 13);
    field("address1", 'T', 100);
    field("address2", 'T', 100);
    field("religion", 'T', 20);
  }
}
