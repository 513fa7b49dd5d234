/*
 * Declares the preunderwrt@cunderwrite row as 22 fields in catalog order, all of them text. sum
 * and quota are text as well, so any arithmetic on them needs a conversion by the caller.
 */
package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of preunderwrt@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rpreunderwrt extends LRecord
{
  public void defineLayout()
  {
    field("employeeID", 'T', 7);
    field("applicationNo", 'T', 9);
    field("inYYMM", 'T', 6);
    field("queueDate", 'T', 8);
    field("score", 'T', 2);
    field("reserve", 'T', 1);
    field("jobStatus", 'T', 2);
    field("sum", 'T', 10);
    field("quota", 'T', 3);
    field("bookNo", 'T', 20);
    field("policyNo", 'T', 8);
    field("typeOfPolicy", 'T', 1);
    field("firstName", 'T', 30);
    field("lastName", 'T', 30);
    field("jobNo", 'T', 2);
    // letterNo is 5 wide here against 24 in Rpostunderwrt, and reserve above is 1 wide against 2
    // there.
    field("letterNo", 'T', 5);
    field("policyPeriod", 'T', 6);
    field("sender", 'T', 3);
    field("postStatusDate", 'T', 8);
    field("flagPrintTabian", 'T', 6);
    field("receiveDate", 'T', 8);
    field("preName", 'T', 20);
  }
}
