package layout.underwrite.mrtareinsurance;

import utility.cfile.RRecord;

/** SKELETON */
public class Rmrtaaccreport extends RRecord
{
  public void defineLayout()
  {
  }
}
