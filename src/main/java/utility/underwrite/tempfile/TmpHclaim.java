package utility.underwrite.tempfile;

import utility.cfile.RRecord;
import utility.cfile.TempFile;

/**
 * Temp-file row layout of TmpHclaim (fields as the callers get and set them; lengths from the same
 * fields of other layouts, else 30 for text).
 */
public class TmpHclaim extends RRecord
{
  /**
   * There is no setValue here: callers set each field themselves. Any field they skip keeps what
   * init or the previous row left.
   */
  public void defineLayout()
  {
    field("infoType", 'T', 1);
    field("select", 'T', 1);
    field("type", 'T', 1);
    field("sequence", 'T', 2);
    field("policyNo", 'T', 8);
    field("claimID", 'T', 30);
    field("claimCode", 'T', 30);
    field("hospital", 'T', 30);
    field("accDate", 'T', 8);
    field("dayCount", 'T', 30);
    field("amount", 'T', 30);
    field("fileName", 'T', 30);
    field("key", 'T', 35);
  }

  /**
   * Temp file of TmpHclaim rows, keyed on policyNo (duplicates kept in insert order).
   */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new TmpHclaim());
    tempFile.setNoOfKey(1);
    // Keyed on policyNo, 8 wide, the same key and width TmpHclaimDet uses. Detail rows are read by
    // a claim row's policyNo.
    tempFile.setKey(0, new String[] { "policyNo" });
    return tempFile;
  }

  /** Blanks the row (text spaces, numbers zeros). */
  public void init()
  {
    initRecord();
  }
}
