package layout.underwrite.policy;

import utility.cfile.RRecord;

/** Row of the policy print data (LsPremium), sent to the client as toStrings() in this field order. */
public class LsPremium extends RRecord
{
  public void defineLayout()
  {
    field("startYear", 'T', 20);
    field("amount", 'T', 9);
    field("taxAmount", 'T', 9);
  }
}
