package layout.claim.claim;

import utility.cfile.RRecord;

/** SKELETON */
public class Rpayclaim extends RRecord
{
  public void defineLayout()
  {
  }
}
