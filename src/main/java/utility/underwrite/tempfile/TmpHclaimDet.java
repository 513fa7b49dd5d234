package utility.underwrite.tempfile;

import utility.cfile.RRecord;
import utility.cfile.TempFile;

/**
 * Temp-file row layout of TmpHclaimDet (fields as the callers get and set them; lengths from the same
 * fields of other layouts, else 30 for text).
 */
public class TmpHclaimDet extends RRecord
{
  public void defineLayout()
  {
    field("policyNo", 'T', 8);
    field("claimID", 'T', 30);
    field("fileName", 'T', 30);
    field("sequence", 'T', 2);
    field("text", 'T', 100);
  }

  /**
   * Temp file of TmpHclaimDet rows, keyed on policyNo (duplicates kept in insert order).
   */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new TmpHclaimDet());
    tempFile.setNoOfKey(1);
    // Same key field and width as TmpHclaim, so detail lines are fetched by a claim's policyNo.
    // Changing either side breaks the match.
    tempFile.setKey(0, new String[] { "policyNo" });
    return tempFile;
  }

  /** Blanks the row (text spaces, numbers zeros). */
  public void init()
  {
    initRecord();
  }
}
