package layout.master;

import layout.LRecord;

/**
 * Record layout of guardian@mstpolicy (fields and lengths as in its catalog layout).
 */
public class Rguardian extends LRecord
{
  public void defineLayout()
  {
    field("policyNo", 'T', 8);
    field("preName", 'T', 20);
    field("firstName", 'T', 30);
    field("lastName", 'T', 30);
    field("birthDate", 'T', 8);
    // Age, sex, class and ID carry a parent prefix here, unlike age, sex, guardianClass and idNo
    // in Nguardian.
    field("parentAge", 'T', 2);
    field("parentSex", 'T', 1);
    field("parentClass", 'T', 1);
    field("parentIdNo", 'T', 13);
    field("hivFlag", 'T', 1);
  }
}
