package layout.underwrite;

import layout.LRecord;

import manit.MasicSpec;

/**
 * Temp-file row of the medical tests asked of each person of an application (MdInform): one row
 * per person type and test, keyed on personType + testNo.
 */
public class Rmedinform extends LRecord
{
  public void defineLayout()
  {
    field("personType", 'T', 1);
    field("testNo", 'T', 2);
    field("testName", 'T', 60);
    field("detail", 'T', 100);
    // rate is numeric, width 9 with 2 decimals.
    field("rate", 'N', 9, 2);
    field("inTable", 'T', 1);
    field("group", 'T', 1);
    field("status", 'T', 1);
  }

  /**
   * One key of personType then testNo, so rows sort by person type first.
   */
  public static MasicSpec getMasicSpec()
  {
    MasicSpec spec = new MasicSpec(new Rmedinform().layout());
    spec.addKey(false, new String[] { "personType", "testNo" });
    return spec;
  }
}
