package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of hkbnYYMM@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rhkbnyymm extends LRecord
{
  public void defineLayout()
  {
    field("applicationNo", 'T', 9);
    field("idNo", 'T', 13);
    field("firstName", 'T', 30);
    field("lastName", 'T', 30);
    field("birthDate", 'T', 8);
    field("sex", 'T', 1);
    // age is 2-character text, so it holds at most two digits.
    field("age", 'T', 2);
    field("preName", 'T', 20);
    field("parentClass", 'T', 20);
    field("cardType", 'T', 30);
  }
}
