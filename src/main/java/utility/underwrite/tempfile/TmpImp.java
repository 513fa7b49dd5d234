package utility.underwrite.tempfile;

import manit.Record;
import utility.cfile.RRecord;
import utility.cfile.TempFile;

/**
 * Temp-file row layout of TmpImp (fields as the callers get and set them; lengths from the same
 * fields of other layouts, else 30 for text).
 */
public class TmpImp extends RRecord
{
  public void defineLayout()
  {
    field("applicationNo", 'T', 9);
    field("riderSequence", 'T', 2);
    field("messageLine1", 'T', 20);
    field("messageLine2", 'T', 20);
    field("messageLine3", 'T', 20);
  }

  /**
   * Temp file of TmpImp rows, keyed on riderSequence (duplicates kept in insert order).
   */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new TmpImp());
    tempFile.setNoOfKey(1);
    tempFile.setKey(0, new String[] { "riderSequence" });
    return tempFile;
  }

  /**
   * Fills the row from the given records: each field takes the value of the same-named field of
   * the first record that has it (records given later override earlier ones); null records are
   * skipped.
   */
  public void setValue(Record p0)
  {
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
