package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of hdpdYYMM@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rhdpdyymm extends LRecord
{
  /**
   * oldSr is the only numeric field; every other field, age and birthDate included, is text.
   */
  public void defineLayout()
  {
    field("applicationNo", 'T', 9);
    field("type", 'T', 1);
    field("sequence", 'T', 2);
    field("idNo", 'T', 13);
    field("firstName", 'T', 30);
    field("lastName", 'T', 30);
    field("status", 'T', 1);
    field("age", 'T', 2);
    field("riderType", 'T', 4);
    field("birthDate", 'T', 8);
    field("preName", 'T', 20);
    field("sex", 'T', 1);
    field("cardType", 'T', 30);
    field("oldSr", 'N', 9);
  }
}
