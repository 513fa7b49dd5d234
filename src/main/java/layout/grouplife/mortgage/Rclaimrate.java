package layout.grouplife.mortgage;

import utility.cfile.RRecord;

/** SKELETON */
public class Rclaimrate extends RRecord
{
  public void defineLayout()
  {
  }
}
