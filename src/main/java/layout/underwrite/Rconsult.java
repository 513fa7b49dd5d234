/*
 * Declares the layout of a consult record: 16 text fields whose widths add up to 230 characters.
 * It opens with a 9-character referenceNo, the same width as applicationNo in the application
 * layouts.
 */
package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of consult@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rconsult extends LRecord
{
  public void defineLayout()
  {
    field("referenceNo", 'T', 9);
    field("consultDate", 'T', 8);
    field("processNo", 'T', 2);
    field("commanderID", 'T', 7);
    field("firstName", 'T', 30);
    field("lastName", 'T', 30);
    field("receiveDate", 'T', 8);
    field("jobNo", 'T', 2);
    field("seqNo", 'T', 2);
    field("returnDate", 'T', 8);
    field("toConsultDate", 'T', 8);
    field("fromConsultant", 'T', 8);
    field("preName", 'T', 20);
    // At 80 characters, remark is the widest field in this layout.
    field("remark", 'T', 80);
    field("reserve", 'T', 2);
    field("bookNo", 'T', 6);
  }
}
