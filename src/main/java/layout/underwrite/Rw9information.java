/*
 * Declares the w9information@amlo row as 14 fields in catalog order, all of them text. Its
 * referenceNo is 9 wide, as in Rimpairment and Rrefuse.
 */
package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of w9information@amlo (fields and lengths as in its catalog layout).
 */
public class Rw9information extends LRecord
{
  public void defineLayout()
  {
    field("referenceNo", 'T', 9);
    field("receiveDate", 'T', 8);
    field("signDate", 'T', 8);
    field("taxClass", 'T', 20);
    field("firstName", 'T', 30);
    field("lastName", 'T', 30);
    field("businessName", 'T', 30);
    // address1 and address2 are 100 wide each, the widest fields of the row.
    field("address1", 'T', 100);
    field("address2", 'T', 100);
    field("ssn", 'T', 20);
    field("ein", 'T', 20);
    field("account", 'T', 20);
    field("epc", 'T', 20);
    field("erc", 'T', 20);
  }
}
