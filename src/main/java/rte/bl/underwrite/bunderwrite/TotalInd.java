/*
 * Record layout with a numeric sum of width 6 and a premium of width 5.
 */
package rte.bl.underwrite.bunderwrite;

import utility.cfile.RRecord;

public class TotalInd extends RRecord
{
  public void defineLayout()
  {
    field("sum", 'N', 6);
    field("premium", 'N', 5);
  }
}
