package layout.underwrite.policy;

import utility.cfile.RRecord;

/** Row of the policy print data (LsAdjust), sent to the client as toStrings() in this field order. */
public class LsAdjust extends RRecord
{
  /**
   * atYear is two characters wide, like year in LsRider and startYear in LsPremium.
   */
  public void defineLayout()
  {
    field("policyNo", 'T', 8);
    field("riderType", 'T', 4);
    field("atYear", 'T', 2);
    field("premium", 'T', 9);
  }
}
