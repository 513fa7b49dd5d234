package layout.service;

import utility.cfile.RRecord;

/** SKELETON */
public class Ralotrnyyyymmdd extends RRecord
{
  public void defineLayout()
  {
  }
}
