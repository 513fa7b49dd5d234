package layout.underwrite.policy;

import utility.cfile.RRecord;

/** Row of the policy print data (LsRider), sent to the client as toStrings() in this field order. */
public class LsRider extends RRecord
{
  /**
   * DtRider's five fields in the same order, plus riderText at 50.
   */
  public void defineLayout()
  {
    field("policyNo", 'T', 8);
    field("riderType", 'T', 4);
    field("sum", 'T', 10);
    field("premium", 'T', 9);
    field("year", 'T', 2);
    field("riderText", 'T', 50);
  }
}
