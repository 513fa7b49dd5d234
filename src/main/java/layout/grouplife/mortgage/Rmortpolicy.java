package layout.grouplife.mortgage;

import utility.cfile.RRecord;

/** SKELETON */
public class Rmortpolicy extends RRecord
{
  public void defineLayout()
  {
  }
}
