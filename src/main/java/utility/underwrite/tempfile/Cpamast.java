package utility.underwrite.tempfile;

import manit.M;
import utility.cfile.RRecord;
import utility.cfile.TempFile;

/**
 * Temp-file row layout of Cpamast (fields as the callers get and set them; lengths from the same
 * fields of other layouts, else 30 for text).
 */
public class Cpamast extends RRecord
{
  public void defineLayout()
  {
    field("sumDD", 'N', 10);
    field("sumMA", 'N', 10);
    field("sumHB", 'N', 10);
    field("sumBB", 'N', 10);
    field("sumAcc", 'T', 30);
    field("sumKj", 'T', 30);
  }

  /**
   * Temp file of Cpamast rows, keyed on sumDD (duplicates kept in insert order).
   */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new Cpamast());
    tempFile.setNoOfKey(1);
    tempFile.setKey(0, new String[] { "sumDD" });
    // Rows are keyed on the amount sumDD, so they sort by that amount.
    return tempFile;
  }

  /** Adds amounts given in layout order to the fields. */
  public void add(String[] values)
  {
    String[] f = layout().fieldName();
    for (int i = 0; i < f.length && i < values.length; i++)
      set(f[i], M.addnum(get(f[i]), values[i] == null || values[i].trim().length() == 0 ? "0" : values[i].trim()));
  }

  /** The field values in layout order. */
  public String[] toStrings()
  {
    String[] f = layout().fieldName();
    String[] v = new String[f.length];
    for (int i = 0; i < f.length; i++)
      v[i] = get(f[i]);
    return v;
  }

  /** Blanks the row (text spaces, numbers zeros). */
  public void init()
  {
    initRecord();
  }
}
