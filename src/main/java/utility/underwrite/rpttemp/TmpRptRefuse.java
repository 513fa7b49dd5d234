package utility.underwrite.rpttemp;

import utility.cfile.RRecord;
import utility.cfile.TempFile;

/**
 * Temp-file row layout of TmpRptRefuse (fields as the callers get and set them; lengths from the same
 * fields of other layouts, else 30 for text).
 */
public class TmpRptRefuse extends RRecord
{
  public void defineLayout()
  {
    field("branch", 'T', 3);
    field("tempPolicyNo", 'T', 8);
    field("insuredName", 'T', 90);
    field("tempRpNo", 'T', 12);
  }

  /**
   * Temp file of TmpRptRefuse rows, keyed on branch (duplicates kept in insert order).
   */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new TmpRptRefuse());
    tempFile.setNoOfKey(1);
    // Keyed on branch, so a walk in key order groups refusals by branch. Rows of one branch keep
    // their insert order.
    tempFile.setKey(0, new String[] { "branch" });
    return tempFile;
  }

  /** Blanks the row (text spaces, numbers zeros). */
  public void init()
  {
    initRecord();
  }
}
