package utility.underwrite.rpttemp;

import utility.cfile.RRecord;
import utility.cfile.TempFile;

/**
 * Temp-file row layout of TmpRptDailyPA (fields as the callers get and set them; lengths from the same
 * fields of other layouts, else 30 for text; sum and rpNo as daily's lifeSum and rpNo, which fill them;
 * hq the one-letter flag "Y" or "N" every writer sets, probed as payDate + "N" + policyNo).
 */
public class TmpRptDailyPA extends RRecord
{
  public void defineLayout()
  {
    field("policyDate", 'T', 8);
    // hq sits between policyDate and policyNo in the key, so a probe of payDate + "N" + policyNo
    // finds only rows flagged N.
    field("hq", 'T', 1);
    field("policyNo", 'T', 8);
    field("branch", 'T', 3);
    field("planCode", 'T', 4);
    field("insuredName", 'T', 90);
    field("sum", 'N', 10);
    field("premium", 'N', 9);
    field("tempRpNo", 'T', 12);
    field("submitNo", 'T', 12);
    field("package", 'T', 30);
    field("rpNo", 'T', 12);
    field("idNo", 'T', 13);
  }

  /**
   * Temp file of TmpRptDailyPA rows, keyed on policyDate, hq and policyNo (duplicates kept in insert order).
   */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new TmpRptDailyPA());
    tempFile.setNoOfKey(1);
    // There is one key of three fields in this order, and the probes build their values in this
    // same order.
    tempFile.setKey(0, new String[] { "policyDate", "hq", "policyNo" });
    return tempFile;
  }

  /** Blanks the row (text spaces, numbers zeros). */
  public void init()
  {
    initRecord();
  }
}
