package utility.underwrite.tempfile;

import manit.Record;
import utility.cfile.RRecord;
import utility.cfile.TempFile;

/**
 * Temp-file row layout of TmpHiv (fields as the callers get and set them; lengths from the same
 * fields of other layouts, else 30 for text).
 */
public class TmpHiv extends RRecord
{
  public void defineLayout()
  {
    field("referenceNo", 'T', 9);
    field("answer", 'T', 30);
    field("status", 'T', 1);
    field("idNo", 'T', 13);
    field("receiveDate", 'T', 8);
    field("confuse", 'T', 1);
    field("planCode", 'T', 4);
    field("age", 'N', 2);
    field("sumLife", 'N', 9);
    field("privilegeCode", 'T', 30);
    field("select", 'T', 1);
    field("relation", 'T', 1);
    field("marriageStatus", 'T', 30);
    field("checkFrom", 'T', 20);
    field("result", 'T', 1);
    field("collectPlace", 'T', 20);
    field("collectProvince", 'T', 20);
    field("collectDate", 'T', 8);
    field("checkPlace", 'T', 20);
    field("checkProvince", 'T', 20);
    field("checkDate", 'T', 8);
    field("occCode", 'T', 30);
    field("localProvince", 'T', 20);
  }

  /**
   * Temp file of TmpHiv rows, keyed on referenceNo (duplicates kept in insert order).
   */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new TmpHiv());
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
