package layout.underwrite.policy;

import utility.cfile.RRecord;

/** Row of the policy print data (LsCheque), sent to the client as toStrings() in this field order. */
public class LsCheque extends RRecord
{
  /**
   * Same layout as DtCheque; chequeNo is 7 wide and chequeDate 8.
   */
  public void defineLayout()
  {
    field("policyNo", 'T', 8);
    field("chequeNo", 'T', 7);
    field("bankName", 'T', 30);
    field("bankBranch", 'T', 30);
    field("chequeDate", 'T', 8);
  }
}
