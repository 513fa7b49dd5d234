package utility.underwrite.rpttemp;

import utility.cfile.RRecord;
import utility.cfile.TempFile;

/**
 * Temp-file row layout of TmpRptDaily (fields as the callers get and set them; lengths from the same
 * fields of other layouts, else 30 for text).
 */
public class TmpRptDaily extends RRecord
{
  public void defineLayout()
  {
    field("policyDate", 'T', 8);
    field("hq", 'T', 30);
    field("policyNo", 'T', 8);
    field("branch", 'T', 3);
    field("planCode", 'T', 4);
    field("insuredName", 'T', 90);
    // sum has 12 digits here but 10 in TmpRptDailyPA and TmpRptTempApp. A value over ten digits
    // fits this row but not those.
    field("sum", 'N', 12);
    field("premium", 'N', 9);
    field("tempRpNo", 'T', 12);
    field("submitNo", 'T', 12);
    field("payDate", 'T', 8);
    field("idNo", 'T', 13);
    // firstPay is numeric with three digits, as in Rcalnb.
    field("firstPay", 'N', 3);
  }

  /**
   * Temp file of TmpRptDaily rows, keyed on policyNo (duplicates kept in insert order).
   */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new TmpRptDaily());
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
