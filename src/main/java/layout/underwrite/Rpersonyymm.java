package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of personYYMM@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rpersonyymm extends LRecord
{
  public void defineLayout()
  {
    // Begins with the same applicationNo, type and sequence fields as hdpdYYMM and organizeYYMM.
    field("applicationNo", 'T', 9);
    field("type", 'T', 1);
    field("sequence", 'T', 2);
    field("firstName", 'T', 30);
    field("lastName", 'T', 30);
    field("idNo", 'T', 13);
    field("birthDate", 'T', 8);
    field("preName", 'T', 20);
    field("reserve", 'T', 2);
    field("code", 'T', 20);
    field("organizationName", 'T', 30);
  }
}
