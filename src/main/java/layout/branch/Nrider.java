package layout.branch;

import layout.LRecord;

/**
 * Record layout of nbrider@cbranch (fields and lengths as in its catalog layout).
 */
public class Nrider extends LRecord
{
  public void defineLayout()
  {
    field("tempPolicyNo", 'T', 8);
    field("contract", 'T', 20);
    // sum and premium are 9-digit whole numbers; extraYear stays text.
    field("sum", 'N', 9);
    field("premium", 'N', 9);
    field("status", 'T', 1);
    field("extraYear", 'T', 20);
    field("extraEM", 'N', 8);
    field("riderType", 'T', 4);
    field("extraEU", 'N', 8);
  }
}
