package layout.underwrite.policy;

import utility.cfile.RRecord;

/** SKELETON */
public class DtSalestruct extends RRecord
{
  public void defineLayout()
  {
  }
}
