package layout.master;

import layout.LRecord;

/**
 * Record layout of dependent@mstpolicy (fields and lengths as in its catalog layout).
 */
public class Rdependent extends LRecord
{
  public void defineLayout()
  {
    field("policyNo", 'T', 8);
    field("dependentType", 'T', 20);
    // sequence is 2 characters; nameID is 13, as in Rname.
    field("sequence", 'T', 2);
    field("nameID", 'T', 13);
    field("age", 'T', 2);
    field("status", 'T', 1);
    field("statusDate", 'T', 8);
    field("startDate", 'T', 8);
    field("riderSequence", 'T', 20);
    field("messageLine1", 'T', 20);
    field("messageLine2", 'T', 20);
    field("messageLine3", 'T', 20);
  }
}
