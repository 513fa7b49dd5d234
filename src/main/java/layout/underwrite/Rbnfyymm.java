package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rbnfyymm extends RRecord
{
  public void defineLayout()
  {
  }
}
