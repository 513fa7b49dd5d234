package utility.underwrite.rpttemp;

import utility.cfile.RRecord;
import utility.cfile.TempFile;

/**
 * Temp-file row layout of TmpRptApplication (fields as the callers get and set them; lengths from the same
 * fields of other layouts, else 30 for text).
 */
public class TmpRptApplication extends RRecord
{
  public void defineLayout()
  {
    // hq is the key, up to 30 characters. firstPolicy, lastPolicy and count are text fields, not
    // numbers.
    field("hq", 'T', 30);
    field("firstPolicy", 'T', 30);
    field("lastPolicy", 'T', 30);
    field("count", 'T', 30);
    // sum and premium are numeric with 12 digits each, so totals up to 999,999,999,999 fit.
    field("sum", 'N', 12);
    field("premium", 'N', 12);
  }

  /**
   * Temp file of TmpRptApplication rows, keyed on hq (duplicates kept in insert order).
   */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new TmpRptApplication());
    tempFile.setNoOfKey(1);
    tempFile.setKey(0, new String[] { "hq" });
    return tempFile;
  }

  /** Blanks the row (text spaces, numbers zeros). */
  public void init()
  {
    initRecord();
  }
}
