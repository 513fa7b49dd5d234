package layout.service;

import utility.cfile.RRecord;

/** SKELETON */
public class Ralitrnyyyymmdd extends RRecord
{
  public void defineLayout()
  {
  }
}
