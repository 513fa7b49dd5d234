package layout.underwrite.policy;

import utility.cfile.RRecord;

/** Row of the policy print data (LsSale), sent to the client as toStrings() in this field order. */
public class LsSale extends RRecord
{
  /**
   * name (60) is narrower than firstName and lastName (90 each).
   */
  public void defineLayout()
  {
    field("policyNo", 'T', 8);
    field("position", 'T', 1);
    field("code", 'T', 20);
    field("preName", 'T', 20);
    field("firstName", 'T', 90);
    field("lastName", 'T', 90);
    field("name", 'T', 60);
  }
}
