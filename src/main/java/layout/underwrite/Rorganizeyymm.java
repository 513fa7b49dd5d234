package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of organizeYYMM@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rorganizeyymm extends LRecord
{
  public void defineLayout()
  {
    field("applicationNo", 'T', 9);
    // applicationNo, type and sequence here match the leading fields of personYYMM.
    field("type", 'T', 1);
    field("sequence", 'T', 2);
    field("organizationName", 'T', 30);
    field("preName", 'T', 20);
    field("firstName", 'T', 30);
    field("lastName", 'T', 30);
  }
}
