package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of dmsalesuspended@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rdmsalesuspended extends LRecord
{
  public void defineLayout()
  {
    field("idNo", 'T', 13);
    field("seq", 'T', 9);
    // Both dates are 8 characters; remark is 80, as in dmsalename.
    field("startDate", 'T', 8);
    field("endDate", 'T', 8);
    field("remark", 'T', 80);
  }
}
