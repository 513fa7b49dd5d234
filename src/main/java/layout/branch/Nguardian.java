package layout.branch;

import layout.LRecord;

/**
 * Record layout of nbguardian@cbranch (fields and lengths as in its catalog layout).
 */
public class Nguardian extends LRecord
{
  public void defineLayout()
  {
    field("tempPolicyNo", 'T', 8);
    field("firstName", 'T', 30);
    field("lastName", 'T', 30);
    field("idNo", 'T', 13);
    field("birthDate", 'T', 8);
    field("preName", 'T', 20);
    field("sex", 'T', 1);
    field("age", 'T', 2);
    // guardianClass is 20 wide, while Rguardian keeps parentClass in 1.
    field("guardianClass", 'T', 20);
  }
}
