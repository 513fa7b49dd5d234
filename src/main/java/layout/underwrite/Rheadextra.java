package layout.underwrite;

import layout.LRecord;

import utility.cfile.TempFile;

/**
 * One extra-premium line of a letter: a rider's sum, premium, pay years and its extra premium
 * (fields and lengths as in extradetail).
 */
public class Rheadextra extends LRecord
{
  public void defineLayout()
  {
    field("riderType", 'T', 4);
    // riderSum is 10 wide here but 9 in RheadextraCL, so a value copied across may not fit.
    field("riderSum", 'T', 10);
    field("riderPremium", 'T', 9);
    field("riderPayYear", 'T', 2);
    field("extraPremium", 'T', 9);
    field("extraUPremium", 'T', 9);
    field("extraYear", 'T', 2);
  }

  /** Temp file of extra-premium lines, keyed on rider type (duplicates kept in insert order). */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new Rheadextra());
    // A single key on riderType alone, so all lines of one rider share that key.
    tempFile.setNoOfKey(1);
    tempFile.setKey(0, new String[] { "riderType" });
    return tempFile;
  }
}
