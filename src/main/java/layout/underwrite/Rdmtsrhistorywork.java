package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rdmtsrhistorywork extends RRecord
{
  public void defineLayout()
  {
  }
}
