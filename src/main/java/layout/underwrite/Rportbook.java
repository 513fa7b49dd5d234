package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of portbook@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rportbook extends LRecord
{
  public void defineLayout()
  {
    field("branch", 'T', 3);
    field("whichUnderwrt", 'T', 1);
    field("regionCode", 'T', 3);
    // isRegionBranch and whichUnderwrt are single-character codes.
    field("isRegionBranch", 'T', 1);
    field("laserDate", 'T', 8);
    field("portBranch", 'T', 3);
    field("docType", 'T', 30);
    field("section", 'T', 4);
  }
}
