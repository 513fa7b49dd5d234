package layout.underwrite.policy;

import utility.cfile.RRecord;

/** Row of the policy print data (DtSalestruct), sent to the client as toStrings() in this field order. */
public class DtSalestruct extends RRecord
{
  /**
   * saleName is 200 wide, as in the other policy rows.
   */
  public void defineLayout()
  {
    field("policyNo", 'T', 8);
    field("saleName", 'T', 200);
  }
}
