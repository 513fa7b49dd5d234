package layout.branch;

import layout.LRecord;

/**
 * Record layout of nbinsured@cbranch (fields and lengths as in its catalog layout).
 */
public class Ninsured extends LRecord
{
  public void defineLayout()
  {
    field("tempPolicyNo", 'T', 8);
    field("firstName", 'T', 30);
    field("lastName", 'T', 30);
    field("birthDate", 'T', 8);
    field("idNo", 'T', 13);
    field("age", 'T', 2);
    field("preName", 'T', 20);
    field("sex", 'T', 1);
    // national1 and national2 are 3 wide here, while national1 in Nappln is 30.
    field("national1", 'T', 3);
    field("national2", 'T', 3);
    field("applicationNo", 'T', 9);
  }
}
