package layout.underwrite.smartcase;

import layout.LRecord;

/**
 * Record layout of the values the callers set and get (lengths from the same fields elsewhere, else 30).
 */
public class RefInfo extends LRecord
{
  public void defineLayout()
  {
    field("caseType", 'T', 20);
    field("yymm", 'T', 4);
    field("applicationNo", 'T', 9);
    field("tempRpNo", 'T', 12);
    field("planCode", 'T', 4);
    field("insuredName", 'T', 90);
    field("license", 'T', 20);
    field("licenseName", 'T', 30);
    field("recordDate", 'T', 8);
    // caseApprove and licenseName take the default width of 30.
    field("caseApprove", 'T', 30);
    field("depositNo", 'T', 5);
    field("caseOwnerBranch", 'T', 20);
    // saleName is 60 here, against 200 in the policy rows.
    field("saleName", 'T', 60);
    field("planType", 'T', 20);
  }
}
