package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of payerYYMM@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rpayeryymm extends LRecord
{
  public void defineLayout()
  {
    field("applicationNo", 'T', 9);
    field("sequence", 'T', 2);
    field("payerType", 'T', 1);
    field("relationshipCode", 'T', 30);
    field("policyNo", 'T', 8);
    field("payerName", 'T', 30);
    // percentShare is 30-wide text, not numeric; parse it before adding shares.
    field("percentShare", 'T', 30);
  }
}
