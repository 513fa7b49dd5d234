package utility.underwrite.rpttemp;

import utility.cfile.RRecord;
import utility.cfile.TempFile;

/**
 * Temp-file row layout of TmpRptAddRp (fields as the callers get and set them; lengths from the same
 * fields of other layouts, else 30 for text).
 */
public class TmpRptAddRp extends RRecord
{
  public void defineLayout()
  {
    // Row width is 8 + 12 + 12 + 8 = 40 characters. payDate is an eight-character date, as in
    // TmpRptDaily.
    field("policyNo", 'T', 8);
    field("tempRpNo", 'T', 12);
    field("submitNo", 'T', 12);
    field("payDate", 'T', 8);
  }

  /**
   * Temp file of TmpRptAddRp rows, keyed on policyNo (duplicates kept in insert order).
   */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new TmpRptAddRp());
    tempFile.setNoOfKey(1);
    // Only policyNo is keyed, so finding a row by tempRpNo or submitNo means walking every row.
    tempFile.setKey(0, new String[] { "policyNo" });
    return tempFile;
  }

  /** Blanks the row (text spaces, numbers zeros). */
  public void init()
  {
    initRecord();
  }
}
