package layout.underwrite.policy;

import utility.cfile.RRecord;

/** Row of the policy print data (LsAddress), sent to the client as toStrings() in this field order. */
public class LsAddress extends RRecord
{
  /**
   * Widths add up to 546; address (128) is wider than address1 and address2 (100 each).
   */
  public void defineLayout()
  {
    field("policyNo", 'T', 8);
    field("addressType", 'T', 100);
    field("address1", 'T', 100);
    field("address2", 'T', 100);
    field("address", 'T', 128);
    field("tumbon", 'T', 5);
    field("zipCode", 'T', 5);
    field("telephone", 'T', 100);
  }
}
