package utility.underwrite.tempfile;

import manit.Record;
import utility.cfile.RRecord;
import utility.cfile.TempFile;

/**
 * Temp-file row layout of TmpHyellow (fields as the callers get and set them; lengths from the same
 * fields of other layouts, else 30 for text).
 */
public class TmpHyellow extends RRecord
{
  /**
   * Fields are filled by matching names. Renaming one here stops it being taken from p0, p1 or p2.
   */
  public void defineLayout()
  {
    field("infoType", 'T', 1);
    field("type", 'T', 1);
    field("sequence", 'T', 1);
    field("yptr", 'T', 30);
    field("healthCode", 'T', 30);
    field("ypt", 'T', 30);
    field("idNo", 'T', 13);
    field("birthDate", 'T', 8);
    field("select", 'T', 1);
    field("key", 'T', 30);
  }

  /**
   * Temp file of TmpHyellow rows, keyed on infoType (duplicates kept in insert order).
   */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new TmpHyellow());
    tempFile.setNoOfKey(1);
    // infoType is only one character wide, so every row with the same infoType shares one key
    // value.
    tempFile.setKey(0, new String[] { "infoType" });
    return tempFile;
  }

  /**
   * Fills the row from the given records: each field takes the value of the same-named field of
   * the first record that has it (records given later override earlier ones); null records are
   * skipped.
   */
  public void setValue(Record p0, Record p1, Record p2)
  {
    // After the blank, p0, p1 and p2 are copied in turn. A field in several of them ends with the
    // last non-null one's value; for example, idNo in p0 and p2 comes from p2.
    initRecord();
    moveFrom(p0);
    moveFrom(p1);
    moveFrom(p2);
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
