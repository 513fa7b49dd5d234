package utility.underwrite.tempfile;

import utility.cfile.RRecord;
import utility.cfile.TempFile;

/**
 * Temp-file row of SearchClaimOrwk: the month of the claim file, the claim flag, then the fields
 * of the orwk claim row (orwkYYMM@claim) copied by name.
 */
public class RgClaimOrwk extends RRecord
{
  public void defineLayout()
  {
    field("yymm", 'T', 4);
    field("claimFlag", 'T', 1);
    field("policyNo", 'T', 8);
    field("accidentDate", 'T', 8);
    field("receiveDate", 'T', 8);
    // The rp fields and riderType each have their own rider type, so rpRiderType and riderType can
    // differ within one row.
    field("rpRiderType", 'T', 4);
    field("rpDay", 'N', 3);
    field("rpPay", 'N', 12, 2);
    field("riderType", 'T', 4);
    field("wDay1", 'N', 3);
    field("wDay2", 'N', 3);
    field("wDay3", 'N', 3);
    field("paywDay1", 'N', 12, 2);
    field("paywDay2", 'N', 12, 2);
    field("paywDay3", 'N', 12, 2);
    field("payOperate", 'N', 12, 2);
  }

  /**
   * Temp file of RgClaimOrwk rows, keyed on policyNo (duplicates kept in insert order).
   */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new RgClaimOrwk());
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
