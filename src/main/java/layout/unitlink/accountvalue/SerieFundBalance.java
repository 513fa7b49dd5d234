package layout.unitlink.accountvalue;

import utility.cfile.RRecord;

/** SKELETON */
public class SerieFundBalance extends RRecord
{
  public void defineLayout()
  {
  }
}
