package layout.branch.busdev2;

import layout.LRecord;

/**
 * Temp-file row of the bank-channel report (CompReportFile*): renewal commission totals per branch. Amounts
 * carry 2 decimals where the report computes them with 2.
 */
public class Rrwtotcomm extends LRecord
{
  public void defineLayout()
  {
    field("branchCode", 'T', 5);
    field("branchName", 'T', 60);
    // count is a whole number of up to 7 digits; sum has no decimals while the amounts after it
    // carry 2.
    field("count", 'N', 7);
    field("sum", 'N', 11);
    field("premium", 'N', 11, 2);
    field("incFee", 'N', 11, 2);
    field("excFee", 'N', 11, 2);
    field("VAT", 'N', 11, 2);
    field("TAX", 'N', 11, 2);
    field("netFee", 'N', 11, 2);
  }
}
