package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rdmtsrphone extends RRecord
{
  public void defineLayout()
  {
  }
}
