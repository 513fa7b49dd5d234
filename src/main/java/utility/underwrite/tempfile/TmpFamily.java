package utility.underwrite.tempfile;

import manit.Record;
import utility.cfile.RRecord;
import utility.cfile.TempFile;

/**
 * Temp-file row layout of TmpFamily (fields as the callers get and set them; lengths from the same
 * fields of other layouts, else 30 for text).
 */
public class TmpFamily extends RRecord
{
  /**
   * Field names are matched as strings in moveFrom. Renaming one here stops it being copied from
   * source records, and nothing fails at compile time.
   */
  public void defineLayout()
  {
    field("referenceNo", 'T', 9);
    field("preName", 'T', 20);
    field("firstName", 'T', 30);
    field("lastName", 'T', 30);
    field("idNo", 'T', 13);
  }

  /**
   * Temp file of TmpFamily rows, keyed on referenceNo (duplicates kept in insert order).
   */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new TmpFamily());
    tempFile.setNoOfKey(1);
    tempFile.setKey(0, new String[] { "referenceNo" });
    return tempFile;
  }

  /**
   * Fills the row from the given records: each field takes the value of the same-named field of
   * the first record that has it (records given later override earlier ones); null records are
   * skipped.
   */
  public void setValue(Record p0)
  {
    // Blanking first keeps a previous row's values out of fields the source record lacks.
    initRecord();
    moveFrom(p0);
  }

  /** Blanks the row (text spaces, numbers zeros). */
  public void init()
  {
    initRecord();
  }

  private void moveFrom(Record r)
  {
    if (r == null)
      return;
    String[] f = layout().fieldName();
    for (int i = 0; i < f.length; i++)
    {
      if (r.layout().hasField(f[i]))
        set(f[i], r.get(f[i]));
    }
  }
}
