package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of yellowindex@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Ryellowindex extends LRecord
{
  public void defineLayout()
  {
    field("firstName", 'T', 30);
    field("idNo", 'T', 13);
    field("lastName", 'T', 30);
    field("birthDate", 'T', 8);
    // yptr is 10 wide, the same as yptr and nextYptr in Ryellowinfo.
    field("yptr", 'T', 10);
    field("preName", 'T', 20);
    field("sex", 'T', 1);
    field("reserve", 'T', 2);
    field("forFamily", 'T', 20);
  }
}
