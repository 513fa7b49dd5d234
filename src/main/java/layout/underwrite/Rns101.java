package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of ns101@underwrite (fields and lengths as in its catalog layout).
 */
public class Rns101 extends LRecord
{
  public void defineLayout()
  {
    field("firstName", 'T', 30);
    field("lastName", 'T', 30);
    // applicationNo is 9 wide, as in the cunderwrite layouts.
    field("applicationNo", 'T', 9);
    field("branch", 'T', 3);
    field("tempPolicyNo", 'T', 8);
    field("preName", 'T', 20);
    field("planCode", 'T', 4);
    field("policyNo", 'T', 8);
  }
}
