package utility.underwrite.rpttemp;

import utility.cfile.RRecord;
import utility.cfile.TempFile;

/**
 * Temp-file row layout of TmpRptUnfinish (fields as the callers get and set them; lengths from the same
 * fields of other layouts, else 30 for text).
 */
public class TmpRptUnfinish extends RRecord
{
  public void defineLayout()
  {
    // applicationNo (nine characters) is the key. tempPolicyNo is eight, the width of policyNo
    // elsewhere.
    field("applicationNo", 'T', 9);
    field("branch", 'T', 3);
    field("tempPolicyNo", 'T', 8);
    field("insuredName", 'T', 90);
  }

  /**
   * Temp file of TmpRptUnfinish rows, keyed on applicationNo (duplicates kept in insert order).
   */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new TmpRptUnfinish());
    tempFile.setNoOfKey(1);
    tempFile.setKey(0, new String[] { "applicationNo" });
    return tempFile;
  }

  /** Blanks the row (text spaces, numbers zeros). */
  public void init()
  {
    initRecord();
  }
}
