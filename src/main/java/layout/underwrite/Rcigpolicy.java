/*
 * Declares the layout of a cigpolicy record: 20 fields whose widths add up to 321 characters. It
 * opens with the transactionType, referenceNo and endorsementNo trio that the other cig layouts
 * share.
 */
package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of cigpolicy@cigna (fields and lengths as in its catalog layout).
 */
public class Rcigpolicy extends LRecord
{
  public void defineLayout()
  {
    field("transactionType", 'T', 1);
    field("referenceNo", 'T', 20);
    field("endorsementNo", 'T', 6);
    field("effectiveDate", 'T', 8);
    // totalPremium and firstPay are the only numeric fields, while sumInsured is text, 20 wide.
    field("totalPremium", 'N', 9);
    field("firstPay", 'N', 3);
    field("planCode", 'T', 4);
    field("occupationType", 'T', 1);
    field("mode", 'T', 1);
    field("sumInsured", 'T', 20);
    field("occupationCode", 'T', 20);
    field("class", 'T', 1);
    field("medical", 'T', 1);
    field("policyNo", 'T', 8);
    field("remark1", 'T', 30);
    field("remark2", 'T', 30);
    field("remark3", 'T', 30);
    // remark4 is 100 wide, while remark1 to remark3 are 30 wide each.
    field("remark4", 'T', 100);
    field("recordDate", 'T', 8);
    field("cignaPolicyNo", 'T', 20);
  }
}
