package utility.underwrite.tempfile;

import utility.cfile.RRecord;
import utility.cfile.TempFile;

/**
 * Temp-file row layout of RgClaimOrsp (fields as the callers get and set them; lengths from the same
 * fields of other layouts, else 30 for text).
 */
public class RgClaimOrsp extends RRecord
{
  public void defineLayout()
  {
    field("yymm", 'T', 4);
    field("claimFlag", 'T', 1);
    field("policyNo", 'T', 8);
  }

  /**
   * Temp file of RgClaimOrsp rows, keyed on policyNo (duplicates kept in insert order).
   */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new RgClaimOrsp());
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
