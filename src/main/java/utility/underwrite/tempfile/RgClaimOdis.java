package utility.underwrite.tempfile;

import utility.cfile.RRecord;
import utility.cfile.TempFile;

/**
 * Temp-file row of SearchClaimOdis: the month of the claim file, the claim flag, then the fields
 * of the odis claim row (odisYYMM@claim) copied by name.
 */
public class RgClaimOdis extends RRecord
{
  public void defineLayout()
  {
    field("yymm", 'T', 4);
    field("claimFlag", 'T', 1);
    field("policyNo", 'T', 8);
    field("accidentDate", 'T', 8);
    field("receiveDate", 'T', 8);
    field("riderType", 'T', 4);
    // allowance is the only numeric field, so init sets it to zero while the text fields become
    // spaces.
    field("allowance", 'N', 12, 2);
  }

  /**
   * Temp file of RgClaimOdis rows, keyed on policyNo (duplicates kept in insert order).
   */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new RgClaimOdis());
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
