package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of rider@mstpolicy: laser.PolicyToClient loads it with the rider bytes of
 * rte.search.master.SearchRider, as its siblings load layout.master.Rrider.
 */
public class Rrider extends LRecord
{
  public void defineLayout()
  {
    // Fields are not listed here; they follow the catalog layout of rider@mstpolicy.
    fieldsOf("rider@mstpolicy");
  }
}
