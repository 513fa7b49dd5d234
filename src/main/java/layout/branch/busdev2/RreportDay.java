package layout.branch.busdev2;

import layout.LRecord;

/**
 * Temp-file row of the bank-channel report (CompReportFile*): checked applications of the day. Amounts
 * carry 2 decimals where the report computes them with 2.
 */
public class RreportDay extends LRecord
{
  public void defineLayout()
  {
    field("branchCode", 'T', 3);
    field("branchName", 'T', 60);
    field("idNo", 'T', 13);
    field("fullName", 'T', 90);
    field("planCode", 'T', 4);
    field("pName", 'T', 30);
    field("sum", 'N', 11);
    field("premium", 'N', 11, 2);
    field("decision", 'T', 1);
    // message is 200 wide, the same width as value in Nmsg.
    field("message", 'T', 200);
    field("religion", 'T', 20);
  }
}
