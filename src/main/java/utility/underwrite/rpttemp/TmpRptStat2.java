package utility.underwrite.rpttemp;

import utility.cfile.RRecord;
import utility.cfile.TempFile;

/**
 * Temp-file row layout of TmpRptStat2 (fields as the callers get and set them; lengths from the same
 * fields of other layouts, else 30 for text).
 */
public class TmpRptStat2 extends RRecord
{
  public void defineLayout()
  {
    // referenceNo is both the whole row and its key, so the file is a sorted list of
    // nine-character numbers with duplicates kept.
    field("referenceNo", 'T', 9);
  }

  /**
   * Temp file of TmpRptStat2 rows, keyed on referenceNo (duplicates kept in insert order).
   */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new TmpRptStat2());
    tempFile.setNoOfKey(1);
    tempFile.setKey(0, new String[] { "referenceNo" });
    return tempFile;
  }

  /** Blanks the row (text spaces, numbers zeros). */
  public void init()
  {
    initRecord();
  }
}
