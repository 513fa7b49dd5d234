package layout.branch.busdev2;

import layout.LRecord;

/**
 * Temp-file row of the bank-channel report (CompReportFile*): new cases of the month. Amounts
 * carry 2 decimals where the report computes them with 2.
 */
public class RreportMonth extends LRecord
{
  public void defineLayout()
  {
    field("policyNo", 'T', 8);
    field("insuredName", 'T', 90);
    field("idNo", 'T', 13);
    field("planCode", 'T', 4);
    field("pName", 'T', 30);
    field("lifeSum", 'N', 11);
    field("lifePremium", 'N', 11, 2);
    field("payDate", 'T', 8);
    // salesName is 90 wide here, against 30 in Nappln.
    field("salesName", 'T', 90);
    field("branchCode", 'T', 3);
    field("branchName", 'T', 60);
    field("address1", 'T', 100);
    field("address2", 'T', 100);
    field("religion", 'T', 20);
  }
}
