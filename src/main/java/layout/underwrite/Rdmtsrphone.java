package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of dmtsrphone@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rdmtsrphone extends LRecord
{
  public void defineLayout()
  {
    field("idNo", 'T', 13);
    field("type", 'T', 1);
    field("seq", 'T', 9);
    // phoneNo and extension are both 30, like phoneNo in dmtsremergency.
    field("phoneNo", 'T', 30);
    field("extension", 'T', 30);
  }
}
