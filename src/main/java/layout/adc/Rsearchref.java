package layout.adc;

import utility.cfile.RRecord;

/** SKELETON */
public class Rsearchref extends RRecord
{
  public void defineLayout()
  {
  }
}
