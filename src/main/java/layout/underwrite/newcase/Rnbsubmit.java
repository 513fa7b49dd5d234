package layout.underwrite.newcase;

import layout.LRecord;

/**
 * Record layout of the values the callers set and get (lengths from the same fields elsewhere, else 30).
 */
public class Rnbsubmit extends LRecord
{
  public void defineLayout()
  {
    field("tempPolicyNo", 'T', 8);
    field("policyNo", 'T', 8);
    // caseOwnerBranch and approveLocation are 20 wide, unlike the 3-wide branch codes of the other
    // layouts.
    field("caseOwnerBranch", 'T', 20);
    field("planCode", 'T', 4);
    field("mode", 'T', 1);
    field("medical", 'T', 1);
    field("approveLocation", 'T', 20);
    field("preName", 'T', 20);
    field("firstName", 'T', 30);
    field("lastName", 'T', 30);
    field("effectiveDate", 'T', 8);
    field("policyDate", 'T', 8);
    field("firstPayDate", 'T', 8);
    field("submitType", 'T', 20);
    field("benefitRate", 'T', 20);
    // salesID is 10 wide while traineeID is 20.
    field("salesID", 'T', 10);
    field("traineeID", 'T', 20);
  }
}
