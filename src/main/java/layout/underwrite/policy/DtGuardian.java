package layout.underwrite.policy;

import utility.cfile.RRecord;

/** Row of the policy print data (DtGuardian), sent to the client as toStrings() in this field order. */
public class DtGuardian extends RRecord
{
  /**
   * Same layout as LsGuardian; age is text, two characters wide.
   */
  public void defineLayout()
  {
    field("policyNo", 'T', 8);
    field("parentName", 'T', 90);
    field("sex", 'T', 1);
    field("age", 'T', 2);
  }
}
