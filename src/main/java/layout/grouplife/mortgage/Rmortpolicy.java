package layout.grouplife.mortgage;

import layout.LRecord;

/**
 * Record layout of mortpolicy@mortgage (fields and lengths as in its catalog layout).
 */
public class Rmortpolicy extends LRecord
{
  public void defineLayout()
  {
    field("policyNo", 'T', 8);
    field("type", 'T', 1);
    // type and rate have the same widths as in Rclaimrate.
    field("rate", 'T', 30);
  }
}
