package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of strbrn@unwagent (fields and lengths as in its catalog layout).
 */
public class Rstrbrn extends LRecord
{
  public void defineLayout()
  {
    field("strID", 'T', 20);
    field("firstName", 'T', 30);
    field("lastName", 'T', 30);
    // parentStrID is as wide as strID, so it can hold any strID.
    field("parentStrID", 'T', 20);
    field("personID", 'T', 8);
    field("preName", 'T', 20);
    field("citizenID", 'T', 20);
    field("branch", 'T', 3);
  }
}
