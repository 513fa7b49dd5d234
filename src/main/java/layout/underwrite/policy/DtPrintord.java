package layout.underwrite.policy;

import utility.cfile.RRecord;

/** SKELETON */
public class DtPrintord extends RRecord
{
  public void defineLayout()
  {
  }
}
