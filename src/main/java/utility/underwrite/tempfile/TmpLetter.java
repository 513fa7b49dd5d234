package utility.underwrite.tempfile;

import utility.cfile.RRecord;

/**
 * The letter record of GetPreLetter (fields as it sets them; lengths from the fields it copies:
 * ubook, appln, employee (first and last name), letterpool and branch addresses, othertext
 * message; letterNo and bookNo may carry the "B" of an application book).
 */
public class TmpLetter extends RRecord
{
  /**
   * Not a temp-file layout: there is no tempfile() or copy helper. GetPreLetter fills each field
   * by name, so a rename here must be matched there.
   */
  public void defineLayout()
  {
    field("letterNo", 'T', 7);
    field("sendDate", 'T', 8);
    field("section", 'T', 4);
    field("bookType", 'T', 2);
    field("insuredType", 'T', 1);
    field("insuredName", 'T', 100);
    field("parentName", 'T', 100);
    field("bookNo", 'T', 7);
    field("yyyy", 'T', 4);
    field("yymm", 'T', 4);
    field("applicationNo", 'T', 9);
    field("unwname", 'T', 61);
    field("extension", 'T', 20);
    field("address1", 'T', 100);
    field("address2", 'T', 100);
    field("ADD", 'T', 1);
    field("refuseStatus", 'T', 1);
    // premium, approvePrem and coverSum are the only numeric fields. Blanking sets them to zeros,
    // and every other field to spaces.
    field("premium", 'N', 9);
    field("approvePrem", 'N', 9);
    field("planName", 'T', 50);
    field("coverSum", 'N', 10);
    field("planCode", 'T', 4);
    field("branchName", 'T', 30);
    field("baddress1", 'T', 100);
    field("baddress2", 'T', 100);
    field("PA", 'T', 1);
    field("paid", 'T', 1);
    field("branch", 'T', 3);
    field("withSI", 'T', 1);
    field("text", 'T', 100);
  }
}
