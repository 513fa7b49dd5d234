package utility.underwrite.rpttemp;

import utility.cfile.RRecord;
import utility.cfile.TempFile;

/**
 * Temp-file row layout of TmpRptOrdRegister (fields as the callers get and set them; lengths from the same
 * fields of other layouts, else 30 for text).
 */
public class TmpRptOrdRegister extends RRecord
{
  public void defineLayout()
  {
    field("policyNo", 'T', 8);
    field("policyDate", 'T', 8);
    field("effectiveDate", 'T', 8);
    field("matureDate", 'T', 8);
    field("tempRpNo", 'T', 12);
    field("planCode", 'T', 4);
    // age is numeric with two digits, so it runs from 0 to 99.
    field("age", 'N', 2);
    field("insuredName", 'T', 90);
    // The eight sum and premium columns are text of 30, not numeric fields. They hold the strings
    // as set.
    field("lifeSum", 'T', 30);
    field("accidentSum", 'T', 30);
    field("healthSum", 'T', 30);
    field("otherSum", 'T', 30);
    field("lifePremium", 'T', 30);
    field("accidentPremium", 'T', 30);
    field("healthPremium", 'T', 30);
    field("otherPremium", 'T', 30);
    // mode is one character, as in Rcalnb.
    field("mode", 'T', 1);
    field("payDate", 'T', 8);
    // commission is the only field in these layouts with decimals, two places.
    field("commission", 'N', 10, 2);
    field("agentName", 'T', 30);
    field("licenseNo", 'T', 30);
  }

  /**
   * Temp file of TmpRptOrdRegister rows, keyed on policyNo (duplicates kept in insert order).
   */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new TmpRptOrdRegister());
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
