package layout.underwrite.smartcase;

import utility.cfile.RRecord;

/** SKELETON */
public class TLoccupation extends RRecord
{
  public void defineLayout()
  {
  }
}
