package layout.grouplife.glife;

import layout.LRecord;

/**
 * Record layout of insured@glife (fields and lengths as in its catalog layout).
 */
public class Rinsured extends LRecord
{
  public void defineLayout()
  {
    // polno is only 5 wide here, while the master layouts keep policyNo in 8.
    field("polno", 'T', 5);
    field("polyear", 'T', 20);
    field("effdate", 'T', 8);
    field("expdate", 'T', 8);
    field("paymode", 'T', 20);
    field("fcl_limit", 'T', 20);
    field("reinsurance", 'T', 1);
    field("endors_ptype", 'T', 20);
    field("endorsno", 'T', 7);
    field("instalseq", 'T', 20);
    field("endorsdate", 'T', 8);
    field("periodno", 'T', 20);
    field("install_date", 'T', 8);
  }
}
