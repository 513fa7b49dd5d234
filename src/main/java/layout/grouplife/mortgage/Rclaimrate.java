package layout.grouplife.mortgage;

import layout.LRecord;

/**
 * Record layout of claimrate@mortgage (fields and lengths as in its catalog layout).
 */
public class Rclaimrate extends LRecord
{
  public void defineLayout()
  {
    field("type", 'T', 1);
    // rate and claimrate are stored as text, not as numbers.
    field("rate", 'T', 30);
    field("term", 'T', 20);
    field("year", 'T', 2);
    field("month", 'T', 20);
    field("claimrate", 'T', 20);
    field("reserve", 'T', 2);
  }
}
