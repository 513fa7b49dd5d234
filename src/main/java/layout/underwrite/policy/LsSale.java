package layout.underwrite.policy;

import utility.cfile.RRecord;

/** SKELETON */
public class LsSale extends RRecord
{
  public void defineLayout()
  {
  }
}
