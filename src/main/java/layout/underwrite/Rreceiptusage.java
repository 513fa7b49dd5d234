package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rreceiptusage extends RRecord
{
  public void defineLayout()
  {
  }
}
