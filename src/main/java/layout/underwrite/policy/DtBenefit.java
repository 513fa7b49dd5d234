package layout.underwrite.policy;

import utility.cfile.RRecord;

/** Row of the policy print data (DtBenefit), sent to the client as toStrings() in this field order. */
public class DtBenefit extends RRecord
{
  /**
   * Order is the toStrings() order; same fields and widths as LsBeneficiary.
   */
  public void defineLayout()
  {
    field("policyNo", 'T', 8);
    field("sequence", 'T', 2);
    field("beneficiaryName", 'T', 90);
  }
}
