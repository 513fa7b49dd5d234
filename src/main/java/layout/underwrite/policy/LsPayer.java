package layout.underwrite.policy;

import utility.cfile.RRecord;

/** Row of the policy print data (LsPayer), sent to the client as toStrings() in this field order. */
public class LsPayer extends RRecord
{
  /**
   * Unlike DtPayer, adds sequence, relationshipCode and payerType after the name.
   */
  public void defineLayout()
  {
    field("policyNo", 'T', 8);
    field("sequence", 'T', 2);
    field("payerName", 'T', 90);
    field("relationshipCode", 'T', 2);
    field("payerType", 'T', 1);
  }
}
