package layout.master;

import utility.cfile.RRecord;

/** SKELETON */
public class Rperson extends RRecord
{
  public void defineLayout()
  {
  }
}
