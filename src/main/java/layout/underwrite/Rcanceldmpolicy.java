package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rcanceldmpolicy extends RRecord
{
  public void defineLayout()
  {
  }
}
