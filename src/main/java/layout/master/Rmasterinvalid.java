package layout.master;

import layout.LRecord;

/**
 * Record layout of masterinvalid@mstlogfile (fields and lengths as in its catalog layout).
 */
public class Rmasterinvalid extends LRecord
{
  public void defineLayout()
  {
    // typeOfPolicy is 1 character and policyNo 8, as in Rtempdsubmit and the master layouts.
    field("typeOfPolicy", 'T', 1);
    field("policyNo", 'T', 8);
    field("errorCode", 'T', 2);
    field("detail", 'T', 100);
    field("okStatus", 'T', 1);
    field("maker", 'T', 7);
  }
}
