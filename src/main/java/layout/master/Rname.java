package layout.master;

import layout.LRecord;

/**
 * Record layout of name@mstperson (fields and lengths as in its catalog layout).
 */
public class Rname extends LRecord
{
  public void defineLayout()
  {
    // nameID is 13 wide, the same as in Rindmast, Rordmast and Rperson.
    field("nameID", 'T', 13);
    field("preName", 'T', 20);
    field("firstName", 'T', 30);
    field("lastName", 'T', 30);
    field("personID", 'T', 8);
    field("startDate", 'T', 8);
    field("policyNo", 'T', 8);
    field("salesID", 'T', 10);
  }
}
