package layout.underwrite;

import layout.LRecord;

import utility.cfile.TempFile;

/**
 * One extra-premium line of a letter for a CL application option: the option type, then the
 * rider and extra fields as in extracldetail.
 */
public class RheadextraCL extends LRecord
{
  public void defineLayout()
  {
    field("optionType", 'T', 20);
    field("riderType", 'T', 4);
    // riderSum is 9 wide, one less than in Rheadextra.
    field("riderSum", 'T', 9);
    field("riderPremium", 'T', 9);
    field("riderPayYear", 'T', 2);
    field("extraPremium", 'T', 9);
    field("extraUPremium", 'T', 9);
    field("extraYear", 'T', 2);
  }

  /** Temp file of CL extra-premium lines, keyed on option and rider type. */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new RheadextraCL());
    tempFile.setNoOfKey(1);
    // One compound key, optionType before riderType, so lines group by option first and then by
    // rider.
    tempFile.setKey(0, new String[] { "optionType", "riderType" });
    return tempFile;
  }
}
