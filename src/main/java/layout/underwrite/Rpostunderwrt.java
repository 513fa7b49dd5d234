/*
 * Declares the postunderwrt@cunderwrite row as 19 fields in catalog order, all of them text.
 */
package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of postunderwrt@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rpostunderwrt extends LRecord
{
  public void defineLayout()
  {
    // employeeID, letterNo and sender are 8, 24 and 4 wide here but 7, 5 and 3 in Rpreunderwrt, so
    // these fields do not keep their width across the two layouts.
    field("employeeID", 'T', 8);
    field("policyNo", 'T', 8);
    field("receiveDate", 'T', 8);
    field("jobNo", 'T', 2);
    field("postStatus", 'T', 2);
    field("typeOfPolicy", 'T', 1);
    field("letterNo", 'T', 24);
    field("policyPeriod", 'T', 6);
    field("sender", 'T', 4);
    field("postStatusDate", 'T', 8);
    field("preName", 'T', 20);
    field("firstName", 'T', 30);
    field("lastName", 'T', 30);
    field("score", 'T', 2);
    field("applicationNo", 'T', 9);
    field("inYYMM", 'T', 6);
    field("jobStatus", 'T', 2);
    field("flagPrintTabian", 'T', 6);
    field("reserve", 'T', 2);
  }
}
