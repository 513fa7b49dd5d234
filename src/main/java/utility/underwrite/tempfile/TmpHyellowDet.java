package utility.underwrite.tempfile;

import utility.cfile.RRecord;
import utility.cfile.TempFile;

/**
 * Temp-file row layout of TmpHyellowDet (fields as the callers get and set them; lengths from the same
 * fields of other layouts, else 30 for text).
 */
public class TmpHyellowDet extends RRecord
{
  public void defineLayout()
  {
    // healthCode has the width of TmpHyellow's healthCode (30), so detail rows are found by a
    // TmpHyellow row's code. Keep the two in step.
    field("healthCode", 'T', 30);
    field("seq", 'T', 30);
    field("text", 'T', 30);
  }

  /**
   * Temp file of TmpHyellowDet rows, keyed on healthCode (duplicates kept in insert order).
   */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new TmpHyellowDet());
    tempFile.setNoOfKey(1);
    tempFile.setKey(0, new String[] { "healthCode" });
    return tempFile;
  }

  /** Blanks the row (text spaces, numbers zeros). */
  public void init()
  {
    initRecord();
  }
}
