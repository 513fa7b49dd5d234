package layout.underwrite.policy;

import utility.cfile.RRecord;

/** Row of the policy print data (DtAddress), sent to the client as toStrings() in this field order. */
public class DtAddress extends RRecord
{
  public void defineLayout()
  {
    // Reordering these fields changes what the client reads at each position.
    field("policyNo", 'T', 8);
    field("addressType", 'T', 100);
    field("address1", 'T', 100);
    field("address2", 'T', 100);
  }
}
