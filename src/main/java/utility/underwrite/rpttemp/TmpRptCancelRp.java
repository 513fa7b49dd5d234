package utility.underwrite.rpttemp;

import utility.cfile.RRecord;
import utility.cfile.TempFile;

/**
 * Temp-file row layout of TmpRptCancelRp (fields as the callers get and set them; lengths from the same
 * fields of other layouts, else 30 for text).
 */
public class TmpRptCancelRp extends RRecord
{
  public void defineLayout()
  {
    field("oldReceipt", 'T', 30);
    field("newReceipt", 'T', 30);
    field("policyNo", 'T', 8);
    // premium is numeric with nine digits. cancelStatus and cancelReason are free text of 30.
    field("premium", 'N', 9);
    field("cancelStatus", 'T', 30);
    field("cancelReason", 'T', 30);
    // insuredName is 90 characters wide, the same as the daily layouts' name.
    field("insuredName", 'T', 90);
  }

  /**
   * Temp file of TmpRptCancelRp rows, keyed on policyNo (duplicates kept in insert order).
   */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new TmpRptCancelRp());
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
