package layout.branch;

import layout.LRecord;

import manit.MasicSpec;

/**
 * Temp-file row of the changes of a branch case by rider (RteSmRequest): the change flag, pay
 * period (6 characters) and rider type form the key; sums, premiums and sale benefit add up
 * per key.
 */
public class Ntchange extends LRecord
{
  public void defineLayout()
  {
    field("flag", 'T', 1);
    field("payPeriod", 'T', 6);
    field("riderType", 'T', 4);
    field("sum", 'N', 11);
    // premium, extraPrem and saleBenefit carry 2 decimals, while sum and comRate are whole
    // numbers.
    field("premium", 'N', 11, 2);
    field("extraPrem", 'N', 11, 2);
    field("saleBenefit", 'N', 11, 2);
    field("comRate", 'N', 3);
    field("changeType", 'T', 1);
  }

  public MasicSpec getMasicSpec()
  {
    MasicSpec spec = new MasicSpec(layout());
    // Rows with the same flag, pay period and rider type share one key.
    spec.addKey(false, new String[] { "flag", "payPeriod", "riderType" });
    return spec;
  }
}
