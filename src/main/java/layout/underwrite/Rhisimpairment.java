package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rhisimpairment extends RRecord
{
  public void defineLayout()
  {
  }
}
