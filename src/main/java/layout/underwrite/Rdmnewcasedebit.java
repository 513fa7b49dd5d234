package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rdmnewcasedebit extends RRecord
{
  public void defineLayout()
  {
  }
}
