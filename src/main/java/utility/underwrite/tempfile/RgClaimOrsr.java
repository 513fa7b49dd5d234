package utility.underwrite.tempfile;

import utility.cfile.RRecord;
import utility.cfile.TempFile;

/**
 * Temp-file row of SearchClaimOrsr: the month of the claim file, the claim flag, then the fields
 * of the orsr claim row (orsrYYMM@claim) copied by name.
 */
public class RgClaimOrsr extends RRecord
{
  public void defineLayout()
  {
    field("yymm", 'T', 4);
    field("claimFlag", 'T', 1);
    field("policyNo", 'T', 8);
    field("accidentDate", 'T', 8);
    // wDay1 and rpDay are numeric but day below is text, so init zeroes the first two and blanks
    // day.
    field("wDay1", 'N', 3);
    field("paywDay1", 'N', 12, 2);
    field("rpDay", 'N', 3);
    field("receiveDate", 'T', 8);
    field("riderType", 'T', 4);
    field("day", 'T', 3);
    field("payment", 'N', 12, 2);
  }

  /**
   * Temp file of RgClaimOrsr rows, keyed on policyNo (duplicates kept in insert order).
   */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new RgClaimOrsr());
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
