package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rdmsalename extends RRecord
{
  public void defineLayout()
  {
  }
}
