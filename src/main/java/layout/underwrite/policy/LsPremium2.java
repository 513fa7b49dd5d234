package layout.underwrite.policy;

import utility.cfile.RRecord;

/** Row of the policy print data (LsPremium2), sent to the client as toStrings() in this field order. */
public class LsPremium2 extends RRecord
{
  /**
   * Same fields, order and widths as LsPremium.
   */
  public void defineLayout()
  {
    field("policyNo", 'T', 8);
    field("startYear", 'T', 2);
    field("amount", 'T', 9);
    field("taxAmount", 'T', 9);
  }
}
