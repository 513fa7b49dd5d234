package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rdmnewcasepayment extends RRecord
{
  public void defineLayout()
  {
  }
}
