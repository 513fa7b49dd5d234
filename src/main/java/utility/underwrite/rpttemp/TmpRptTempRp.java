package utility.underwrite.rpttemp;

import utility.cfile.RRecord;
import utility.cfile.TempFile;

/**
 * Temp-file row layout of TmpRptTempRp (fields as the callers get and set them; lengths from the same
 * fields of other layouts, else 30 for text).
 */
public class TmpRptTempRp extends RRecord
{
  public void defineLayout()
  {
    field("branch", 'T', 3);
    // tempRpNo is 12 wide, the same as in the daily and receipt layouts.
    field("tempRpNo", 'T', 12);
  }

  /**
   * Temp file of TmpRptTempRp rows, keyed on branch (duplicates kept in insert order).
   */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new TmpRptTempRp());
    tempFile.setNoOfKey(1);
    // Keyed on branch, so temp receipt numbers come out grouped by branch, each branch's in insert
    // order.
    tempFile.setKey(0, new String[] { "branch" });
    return tempFile;
  }

  /** Blanks the row (text spaces, numbers zeros). */
  public void init()
  {
    initRecord();
  }
}
