/*
 * Declares the column layout of one activity detail row by calling the inherited field method once
 * per column, with a name, a type code and a length; every column here uses type 'T'.
 */
package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of dmactivitydetail@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rdmactivitydetail extends LRecord
{
  public void defineLayout()
  {
    field("activityCode", 'T', 20);
    field("seq", 'T', 9);
    field("model", 'T', 20);
    field("noticeDate", 'T', 8);
    field("activityDate", 'T', 8);
    field("startDate", 'T', 8);
    field("endDate", 'T', 8);
    field("targetType", 'T', 20);
    field("startTarget", 'T', 20);
    field("endTarget", 'T', 20);
    field("budget", 'T', 20);
    field("detail1", 'T', 100);
    field("detail2", 'T', 100);
    field("detail3", 'T', 100);
  }
}
