/*
 * Declares the layout of a ciginsured record: 20 text fields whose widths add up to 346
 * characters. Address, name, identity, phone, height and weight come first, and the
 * transactionType, referenceNo and endorsementNo trio comes last.
 */
package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of ciginsured@cigna (fields and lengths as in its catalog layout).
 */
public class Rciginsured extends LRecord
{
  public void defineLayout()
  {
    field("place", 'T', 20);
    field("district", 'T', 20);
    field("zipCode", 'T', 5);
    field("preName", 'T', 20);
    field("firstName", 'T', 30);
    field("lastName", 'T', 30);
    field("birthDate", 'T', 8);
    field("age", 'T', 2);
    field("sex", 'T', 1);
    field("cardType", 'T', 30);
    field("idNo", 'T', 13);
    field("officePhone", 'T', 20);
    field("homePhone", 'T', 20);
    field("mobilePhone", 'T', 20);
    field("height", 'T', 30);
    field("weight", 'T', 30);
    field("cignaPolicyNo", 'T', 20);
    // This trio keeps the widths 1, 20 and 6 that it has in Rcigpolicy and Rcigbeneficiary, where
    // it opens the layout instead.
    field("transactionType", 'T', 1);
    field("referenceNo", 'T', 20);
    field("endorsementNo", 'T', 6);
  }
}
