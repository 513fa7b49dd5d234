package utility.underwrite;

import utility.support.DateInfo;

/**
 * Working-day arithmetic of the underwriting service levels.
 */
public class Working
{
  /**
   * Working days from the start date to the end date (yyyymmdd): the days after start up to and
   * including end that are not Saturday, Sunday or a head-office holiday; 0 when end is not later.
   */
  public int getWorkingDay(String start, String end)
  {
    int n = 0;
    String d = start.trim();
    String e = end.trim();
    // Plain string compare works because yyyymmdd is fixed width. Start is excluded and end
    // included: Friday to the next Monday, with no holidays, gives 1.
    while (d.compareTo(e) < 0) {
      d = DateInfo.nextDay(d, 1);
      if (!DateInfo.isHoliday(d))
        n++;
    }
    return n;
  }
}
