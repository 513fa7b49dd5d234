package layout.branch;

import utility.cfile.RRecord;

/** SKELETON */
public class Nchange extends RRecord
{
  public void defineLayout()
  {
  }
}
