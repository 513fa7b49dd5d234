package utility.underwrite.tempfile;

import utility.cfile.RRecord;
import utility.cfile.TempFile;

/**
 * Temp-file row layout of Cindmast (fields as the callers get and set them; lengths from the same
 * fields of other layouts, else 30 for text).
 */
public class Cindmast extends RRecord
{
  public void defineLayout()
  {
    field("policyNo", 'T', 8);
    field("planCode", 'T', 4);
    field("problem", 'T', 1);
    field("sum", 'N', 6);
    field("lifePremium", 'T', 30);
  }

  /**
   * Temp file of Cindmast rows, keyed on policyNo (duplicates kept in insert order).
   */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new Cindmast());
    tempFile.setNoOfKey(1);
    tempFile.setKey(0, new String[] { "policyNo" });
    return tempFile;
  }

  /** Sets the fields in layout order from values. */
  public void fromStrings(String[] values)
  {
    String[] f = layout().fieldName();
    // Stops at the shorter of the layout and values. Extra values are ignored and missing ones
    // leave their fields unchanged. Example: three values set only policyNo, planCode and problem.
    for (int i = 0; i < f.length && i < values.length; i++)
      set(f[i], values[i]);
  }

  /** Blanks the row (text spaces, numbers zeros). */
  public void init()
  {
    initRecord();
  }
}
