package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of dmtsremergency@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rdmtsremergency extends LRecord
{
  public void defineLayout()
  {
    field("idNo", 'T', 13);
    field("seq", 'T', 9);
    // The name fields use 20, 30 and 30, as in dmapplicationYYMM.
    field("preName", 'T', 20);
    field("firstName", 'T', 30);
    field("lastName", 'T', 30);
    field("relationshipCo", 'T', 20);
    field("phoneNo", 'T', 30);
  }
}
