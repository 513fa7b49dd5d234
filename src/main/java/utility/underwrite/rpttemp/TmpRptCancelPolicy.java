package utility.underwrite.rpttemp;

import utility.cfile.RRecord;
import utility.cfile.TempFile;

/**
 * Temp-file row layout of TmpRptCancelPolicy (fields as the callers get and set them; lengths from the same
 * fields of other layouts, else 30 for text).
 */
public class TmpRptCancelPolicy extends RRecord
{
  public void defineLayout()
  {
    field("cancelDate", 'T', 8);
    // receiptNo is text of 30. Because rows are keyed on policyNo, several receipts of one policy
    // sit together in insert order.
    field("receiptNo", 'T', 30);
    field("policyNo", 'T', 8);
    field("branch", 'T', 3);
    field("planCode", 'T', 4);
    // UNW.getFullName of the application, as daily's insuredName
    field("insured", 'T', 90);
    // the caller sets M.setlen(lifeSum, 9)
    field("sum", 'N', 9);
    // premium has the same nine-digit width as sum, at most 999,999,999.
    field("premium", 'N', 9);
  }

  /**
   * Temp file of TmpRptCancelPolicy rows, keyed on policyNo (duplicates kept in insert order).
   */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new TmpRptCancelPolicy());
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
