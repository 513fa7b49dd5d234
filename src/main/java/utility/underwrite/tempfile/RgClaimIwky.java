package utility.underwrite.tempfile;

import utility.cfile.RRecord;
import utility.cfile.TempFile;

/**
 * Temp-file row of SearchClaimIwky: the month of the claim file, the claim flag, then the fields
 * of the iwky claim row (iwkyYYMM@claim) copied by name.
 */
public class RgClaimIwky extends RRecord
{
  /**
   * The yymm and claimFlag fields lead the layout; the rest carry the iwky claim row's names, so
   * copying by name fills them.
   */
  public void defineLayout()
  {
    field("yymm", 'T', 4);
    field("claimFlag", 'T', 1);
    field("policyNo", 'T', 8);
    field("accidentDate", 'T', 8);
    field("riderTyype", 'T', 20);
    field("riderPay", 'T', 20);
    field("payAmount", 'T', 20);
    field("receiveDate", 'T', 8);
    field("riderType", 'T', 4);
    field("payType", 'T', 20);
  }

  /**
   * Temp file of RgClaimIwky rows, keyed on policyNo (duplicates kept in insert order).
   */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new RgClaimIwky());
    tempFile.setNoOfKey(1);
    // Only policyNo is keyed, so rows of one policy from different months share a key.
    tempFile.setKey(0, new String[] { "policyNo" });
    return tempFile;
  }

  /** Blanks the row (text spaces, numbers zeros). */
  public void init()
  {
    initRecord();
  }
}
