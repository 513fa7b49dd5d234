package layout.grouplife.mortgage;

import utility.cfile.RRecord;

/** SKELETON */
public class Rcert extends RRecord
{
  public void defineLayout()
  {
  }
}
