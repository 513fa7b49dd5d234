package utility.underwrite.tempfile;

import utility.cfile.RRecord;
import utility.cfile.TempFile;

/**
 * Temp-file row of SearchClaimOrpa: the month of the claim file, the claim flag, then the fields
 * of the orpa claim row (orpaYYMM@claim) copied by name.
 */
public class RgClaimOrpa extends RRecord
{
  public void defineLayout()
  {
    field("yymm", 'T', 4);
    field("claimFlag", 'T', 1);
    field("policyNo", 'T', 8);
    field("accidentDate", 'T', 8);
    field("riderType", 'T', 4);
    field("receiveDate", 'T', 8);
    // payment is declared without a decimal count, unlike the payment fields of the other claim
    // layouts.
    field("payment", 'N', 12);
    field("days", 'N', 3);
  }

  /**
   * Temp file of RgClaimOrpa rows, keyed on policyNo (duplicates kept in insert order).
   */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new RgClaimOrpa());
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
