package utility.underwrite.rpttemp;

import utility.cfile.RRecord;
import utility.cfile.TempFile;

/**
 * Temp-file row layout of TmpRptSubmit (fields as the callers get and set them; lengths from the same
 * fields of other layouts, else 30 for text).
 */
public class TmpRptSubmit extends RRecord
{
  public void defineLayout()
  {
    field("policyDate", 'T', 8);
    field("hq", 'T', 30);
    field("branch", 'T', 3);
    field("agent", 'T', 30);
    field("policyNo", 'T', 8);
    // the daily name (90, padded) with what the report appends: a free-look mark (12) and <bookNo> (22)
    field("insuredName", 'T', 124);
    // saleName is 60 wide, twice the 30 of the other free-text fields.
    field("saleName", 'T', 60);
    field("cheque", 'T', 30);
    field("over", 'T', 30);
    field("under", 'T', 30);
    // submitNo (12) and payDate (8) have the same widths as in TmpRptDaily and TmpRptAddRp.
    field("submitNo", 'T', 12);
    field("payDate", 'T', 8);
    field("planCode", 'T', 4);
    field("attachment", 'T', 30);
    field("smartCase", 'T', 30);
  }

  /**
   * Temp file of TmpRptSubmit rows, keyed on policyNo (duplicates kept in insert order).
   */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new TmpRptSubmit());
    tempFile.setNoOfKey(1);
    tempFile.setKey(0, new String[] { "policyNo" });
    return tempFile;
  }

  /** Blanks the row (text spaces, numbers zeros). */
  public void init()
  {
    initRecord();
  }
}
