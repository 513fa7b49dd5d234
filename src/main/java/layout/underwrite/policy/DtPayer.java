package layout.underwrite.policy;

import utility.cfile.RRecord;

/** Row of the policy print data (DtPayer), sent to the client as toStrings() in this field order. */
public class DtPayer extends RRecord
{
  /**
   * Shorter than LsPayer, which also carries sequence, relationshipCode and payerType.
   */
  public void defineLayout()
  {
    field("policyNo", 'T', 8);
    field("payerName", 'T', 90);
  }
}
