package layout.underwrite.policy;

import utility.cfile.RRecord;

/** Row of the policy print data (DtImpairment), sent to the client as toStrings() in this field order. */
public class DtImpairment extends RRecord
{
  /**
   * Same layout as LsImpairment; the three 20-wide message lines make up 60 of the 80 declared
   * characters.
   */
  public void defineLayout()
  {
    field("policyNo", 'T', 8);
    field("riderType", 'T', 4);
    field("effectiveDate", 'T', 8);
    field("messageLine1", 'T', 20);
    field("messageLine2", 'T', 20);
    field("messageLine3", 'T', 20);
  }
}
