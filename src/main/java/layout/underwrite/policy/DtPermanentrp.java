package layout.underwrite.policy;

import utility.cfile.RRecord;

/** Row of the policy print data (DtPermanentrp), sent to the client as toStrings() in this field order. */
public class DtPermanentrp extends RRecord
{
  /**
   * rpNo is 12 wide, as in LsMain; premium is a text field, not a number.
   */
  public void defineLayout()
  {
    field("policyNo", 'T', 8);
    field("rpNo", 'T', 12);
    field("premium", 'T', 9);
  }
}
