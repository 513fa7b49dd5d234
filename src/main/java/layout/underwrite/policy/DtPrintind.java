package layout.underwrite.policy;

import utility.cfile.RRecord;

/** SKELETON */
public class DtPrintind extends RRecord
{
  public void defineLayout()
  {
  }
}
