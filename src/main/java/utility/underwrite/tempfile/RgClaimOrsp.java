package utility.underwrite.tempfile;

import utility.cfile.RRecord;
import utility.cfile.TempFile;

/**
 * Temp-file row of SearchClaimOrsp: the month of the claim file, the claim flag, then the fields
 * of the orsp claim row (orspYYMM@claim) copied by name.
 */
public class RgClaimOrsp extends RRecord
{
  public void defineLayout()
  {
    field("yymm", 'T', 4);
    field("claimFlag", 'T', 1);
    field("policyNo", 'T', 8);
    field("accidentDate", 'T', 8);
    field("receiveDate", 'T', 8);
    // rbDay is text while the eight payment fields are numeric, so init gives rbDay spaces but
    // zeroes the payments.
    field("rbDay", 'T', 3);
    field("riderType", 'T', 4);
    field("rbPayment", 'N', 12, 2);
    field("gePayment", 'N', 12, 2);
    field("sfPayment", 'N', 12, 2);
    field("orPayment", 'N', 12, 2);
    field("ansPayment", 'N', 12, 2);
    field("eaPayment", 'N', 12, 2);
    field("xlPayment", 'N', 12, 2);
    field("dvPayment", 'N', 12, 2);
  }

  /**
   * Temp file of RgClaimOrsp rows, keyed on policyNo (duplicates kept in insert order).
   */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new RgClaimOrsp());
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
