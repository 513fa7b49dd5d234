package layout.underwrite.policy;

import utility.cfile.RRecord;

/** SKELETON */
public class DtPrintPA extends RRecord
{
  public void defineLayout()
  {
  }
}
