package utility.underwrite.rpttemp;

import utility.cfile.RRecord;
import utility.cfile.TempFile;

/**
 * Temp-file row layout of TmpRptTax (fields as the callers get and set them; lengths from the same
 * fields of other layouts, else 30 for text).
 */
public class TmpRptTax extends RRecord
{
  public void defineLayout()
  {
    field("policyNo", 'T', 8);
    field("hq", 'T', 30);
    // policyType is one character. Example: the 13-digit sum below holds 999 ten-digit sums of up
    // to 9,999,999,999 each.
    field("policyType", 'T', 1);
    // a range's total of sums of N 10 each
    field("sum", 'N', 13);
    field("year", 'T', 30);
    field("planCode", 'T', 4);
    field("startNumber", 'T', 30);
    field("lastNumber", 'T', 30);
    field("count", 'T', 30);
    // startNumber, lastNumber, count and taxAmount are text of 30, not numeric fields.
    field("taxAmount", 'T', 30);
  }

  /**
   * Temp file of TmpRptTax rows, keyed on policyNo (duplicates kept in insert order).
   */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new TmpRptTax());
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
