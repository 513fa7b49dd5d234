/*
 * Declares the fourteen fields of a person row, all 'T', by name and width in the order listed.
 */
package layout.master;

import layout.LRecord;

/**
 * Record layout of person@mstperson (fields and lengths as in its catalog layout).
 */
public class Rperson extends LRecord
{
  public void defineLayout()
  {
    field("personID", 'T', 8);
    field("referenceID", 'T', 13);
    field("sex", 'T', 1);
    field("customerID", 'T', 8);
    field("birthDate", 'T', 8);
    field("referenceType", 'T', 2);
    // referenceId, width 20, is a separate field from referenceID, width 13; their names differ
    // only in letter case.
    field("referenceId", 'T', 20);
    field("nameID", 'T', 13);
    field("salesID", 'T', 10);
    field("citizenID", 'T', 20);
    field("branchCode", 'T', 20);
    field("depositNo", 'T', 5);
    field("blueCard", 'T', 20);
    field("reserve", 'T', 2);
  }
}
