package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rdmtsraddress extends RRecord
{
  public void defineLayout()
  {
  }
}
