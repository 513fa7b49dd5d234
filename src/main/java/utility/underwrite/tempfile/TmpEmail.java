package utility.underwrite.tempfile;

import manit.Record;
import utility.cfile.RRecord;
import utility.cfile.TempFile;

/**
 * Temp-file row layout of TmpEmail: the fields of emailYYMM@cunderwrite, whose rows LoadApplication
 * copies into it and whose email the application writers read back.
 */
public class TmpEmail extends RRecord
{
  public void defineLayout()
  {
    field("applicationNo", 'T', 9);
    field("addressType", 'T', 1);
    field("sequence", 'T', 1);
    field("emailSeq", 'T', 20);
    field("email", 'T', 20);
  }

  /**
   * Temp file of TmpEmail rows, keyed as emailYYMM (key 0; rows of equal keys kept in insert order).
   */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new TmpEmail());
    tempFile.setNoOfKey(1);
    // Key 0 is made of all four fields together, so a lookup that leaves any of them out does not
    // pin down a single row.
    tempFile.setKey(0, new String[] { "applicationNo", "addressType", "sequence", "emailSeq" });
    return tempFile;
  }

  /**
   * Fills the row from the given records: each field takes the value of the same-named field of
   * the first record that has it (records given later override earlier ones); null records are
   * skipped.
   */
  public void setValue(Record p0)
  {
    // Blanking first means fields that p0 lacks end up empty rather than keeping the previous
    // row's values.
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
    // A null record leaves the row as it stands, which after setValue is blank.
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
