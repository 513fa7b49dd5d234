package utility.underwrite.hdcard;

import utility.cfile.RRecord;
import utility.cfile.TempFile;

/**
 * Temp-file row layout of TmpReport (fields as the callers get and set them; lengths from the same
 * fields of other layouts, else 30 for text).
 */
public class TmpReport extends RRecord
{
  public void defineLayout()
  {
    // branch is the 3-character key. The counts are 30-character text, so sums go through text
    // arithmetic.
    field("branch", 'T', 3);
    field("branchName", 'T', 30);
    field("accNewcase", 'T', 30);
    field("accFee", 'T', 30);
    field("accFree", 'T', 30);
    field("newcase", 'T', 30);
    field("fee", 'T', 30);
    field("free", 'T', 30);
  }

  /**
   * Temp file of TmpReport rows, keyed on branch (duplicates kept in insert order).
   */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new TmpReport());
    // One key on branch; several rows of the same branch are all kept.
    tempFile.setNoOfKey(1);
    tempFile.setKey(0, new String[] { "branch" });
    return tempFile;
  }

  /** Blanks the row (text spaces, numbers zeros). */
  public void init()
  {
    initRecord();
  }
}
