package utility.underwrite.tempfile;

import utility.cfile.RRecord;
import utility.cfile.TempFile;

/**
 * Temp-file row of SearchClaimOewk: the month of the claim file, the claim flag, then the fields
 * of the oewk claim row (oewkYYMM@claim) copied by name.
 */
public class RgClaimOewk extends RRecord
{
  public void defineLayout()
  {
    field("yymm", 'T', 4);
    field("claimFlag", 'T', 1);
    field("policyNo", 'T', 8);
    field("accidentDate", 'T', 8);
    field("receiveDate", 'T', 8);
    field("riderPay", 'T', 20);
    field("riderType", 'T', 4);
    // riderDay is numeric, unlike the day fields of some other claim layouts, so init sets it to
    // zero.
    field("riderDay", 'N', 3);
  }

  /**
   * Temp file of RgClaimOewk rows, keyed on policyNo (duplicates kept in insert order).
   */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new RgClaimOewk());
    tempFile.setNoOfKey(1);
    // Only policyNo is keyed, so one policy's rows from several months share a key.
    tempFile.setKey(0, new String[] { "policyNo" });
    return tempFile;
  }

  /** Blanks the row (text spaces, numbers zeros). */
  public void init()
  {
    initRecord();
  }
}
