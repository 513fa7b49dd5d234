package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rcigbeneficiary extends RRecord
{
  public void defineLayout()
  {
  }
}
