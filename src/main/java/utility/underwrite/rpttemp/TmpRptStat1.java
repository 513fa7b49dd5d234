package utility.underwrite.rpttemp;

import utility.cfile.RRecord;
import utility.cfile.TempFile;

/**
 * Temp-file row layout of TmpRptStat1 (fields as the callers get and set them). RteRptStat
 * finds a month's row by equal(yymm), so yymm leads; sum and premium hold totals of daily lifeSum
 * (N 10) and totalPremium.
 */
public class TmpRptStat1 extends RRecord
{
  public void defineLayout()
  {
    field("yymm", 'T', 4);
    // count has six digits, at most 999,999 a month. sum and premium have 12 digits for totals of
    // 10-digit lifeSum values.
    field("count", 'N', 6);
    field("sum", 'N', 12);
    field("premium", 'N', 12);
  }

  /**
   * Temp file of TmpRptStat1 rows, keyed on yymm (duplicates kept in insert order).
   */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new TmpRptStat1());
    tempFile.setNoOfKey(1);
    tempFile.setKey(0, new String[] { "yymm" });
    return tempFile;
  }

  /** Blanks the row (text spaces, numbers zeros). */
  public void init()
  {
    initRecord();
  }
}
