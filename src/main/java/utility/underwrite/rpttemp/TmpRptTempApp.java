package utility.underwrite.rpttemp;

import manit.MasicSpec;
import utility.cfile.RRecord;
import utility.cfile.TempFile;

/**
 * Temp-file row layout of TmpRptTempApp (fields as the callers get and set them; lengths from the same
 * fields of other layouts, else 30 for text; sum as daily's lifeSum, year as its age).
 */
public class TmpRptTempApp extends RRecord
{
  public void defineLayout()
  {
    field("policyNo", 'T', 8);
    // hq is a single letter, Y or N, and leads the getMasicSpec key.
    field("hq", 'T', 1);
    field("policyType", 'T', 1);
    field("sum", 'N', 10);
    field("year", 'T', 2);
    field("planCode", 'T', 4);
  }

  /**
   * Key of the temp file made by CFile.createTemp: hq, policy type, policy number (the callers
   * seek "N" + type and walk consecutive policy numbers; hq is one letter, Y or N).
   */
  public static MasicSpec getMasicSpec()
  {
    MasicSpec spec = new MasicSpec(new TmpRptTempApp().layout());
    // With key order hq, policyType, policyNo, a seek on "N" plus a type reaches that type's first
    // N row. The rows after it follow in policy number order.
    spec.addKey(true, new String[] { "hq", "policyType", "policyNo" });
    return spec;
  }

  /**
   * Temp file of TmpRptTempApp rows, keyed on policyNo (duplicates kept in insert order).
   */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new TmpRptTempApp());
    tempFile.setNoOfKey(1);
    // This file is keyed on policyNo only. The walk by hq and type needs the getMasicSpec key
    // instead.
    tempFile.setKey(0, new String[] { "policyNo" });
    return tempFile;
  }

  /** Blanks the row (text spaces, numbers zeros). */
  public void init()
  {
    initRecord();
  }
}
