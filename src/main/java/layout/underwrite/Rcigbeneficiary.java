package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of cigbeneficiary@cigna (fields and lengths as in its catalog layout).
 */
public class Rcigbeneficiary extends LRecord
{
  /**
   * transactionType, referenceNo and endorsementNo have the same lengths (1, 20, 6) as in
   * ciginsured and cigpolicy.
   */
  public void defineLayout()
  {
    field("transactionType", 'T', 1);
    field("referenceNo", 'T', 20);
    field("endorsementNo", 'T', 6);
    field("sequence", 'T', 2);
    field("personFlag", 'T', 1);
    field("relationshipCode", 'T', 30);
    field("percentShare", 'T', 30);
    field("preName", 'T', 20);
    field("firstName", 'T', 30);
    field("lastName", 'T', 30);
    field("organizationName", 'T', 30);
  }
}
