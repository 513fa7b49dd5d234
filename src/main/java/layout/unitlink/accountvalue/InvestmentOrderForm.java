package layout.unitlink.accountvalue;

import utility.cfile.RRecord;

/** SKELETON */
public class InvestmentOrderForm extends RRecord
{
  public void defineLayout()
  {
  }
}
