package utility.underwrite.rpttemp;

import utility.cfile.RRecord;
import utility.cfile.TempFile;

/**
 * Temp-file row layout of TmpRptStat1 (fields as the callers get and set them; lengths from the same
 * fields of other layouts, else 30 for text).
 */
public class TmpRptStat1 extends RRecord
{
  public void defineLayout()
  {
    field("count", 'T', 30);
    field("sum", 'N', 6);
    field("premium", 'N', 9);
    field("yymm", 'T', 4);
  }

  /**
   * Temp file of TmpRptStat1 rows, keyed on count (duplicates kept in insert order).
   */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new TmpRptStat1());
    tempFile.setNoOfKey(1);
    tempFile.setKey(0, new String[] { "count" });
    return tempFile;
  }

  /** Blanks the row (text spaces, numbers zeros). */
  public void init()
  {
    initRecord();
  }
}
