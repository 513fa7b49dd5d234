package utility.underwrite.tempfile;

import utility.cfile.RRecord;
import utility.cfile.TempFile;

/**
 * Temp-file row of SearchClaimOvsp: the month of the claim file, the claim flag, then the fields
 * of the ovsp claim row (ovspYYMM@claim) copied by name.
 */
public class RgClaimOvsp extends RRecord
{
  public void defineLayout()
  {
    field("yymm", 'T', 4);
    field("claimFlag", 'T', 1);
    field("policyNo", 'T', 8);
    field("accidentDate", 'T', 8);
    field("receiveDate", 'T', 8);
    // rbDay is text while the three payments are numeric, so init gives rbDay spaces but zeroes
    // the payments.
    field("rbDay", 'T', 3);
    field("riderType", 'T', 4);
    field("rbPayment", 'N', 12, 2);
    field("gePayment", 'N', 12, 2);
    field("opdGePayment", 'N', 12, 2);
  }

  /**
   * Temp file of RgClaimOvsp rows, keyed on policyNo (duplicates kept in insert order).
   */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new RgClaimOvsp());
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
