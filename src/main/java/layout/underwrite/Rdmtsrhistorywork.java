package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of dmtsrhistorywork@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rdmtsrhistorywork extends LRecord
{
  public void defineLayout()
  {
    field("idNo", 'T', 13);
    // type comes before seq here, as in dmtsrphone; year is only 2 characters.
    field("type", 'T', 1);
    field("seq", 'T', 9);
    field("year", 'T', 2);
    field("typeWorkData", 'T', 20);
    field("companyName", 'T', 30);
    field("position", 'T', 50);
    field("month", 'T', 20);
  }
}
