package utility.underwrite.tempfile;

import manit.Record;
import utility.cfile.RRecord;
import utility.cfile.TempFile;

/**
 * Temp-file row layout of TmpDpd (fields as the callers get and set them; lengths from the same
 * fields of other layouts, else 30 for text).
 */
public class TmpDpd extends RRecord
{
  public void defineLayout()
  {
    field("status", 'T', 1);
    field("referenceNo", 'T', 9);
    field("answer", 'T', 30);
    field("idNo", 'T', 13);
    field("receiveDate", 'T', 8);
    field("confuse", 'T', 1);
    field("planCode", 'T', 4);
    // age and sumLife are numeric, so init sets them to zero while the text fields become spaces.
    field("age", 'N', 2);
    field("sumLife", 'N', 9);
    field("privilegeCode", 'T', 30);
    field("select", 'T', 1);
    field("type", 'T', 1);
    // sequence holds 2 characters here.
    field("sequence", 'T', 2);
    field("preName", 'T', 20);
    field("firstName", 'T', 30);
    field("lastName", 'T', 30);
    field("birthDate", 'T', 8);
    field("sex", 'T', 1);
    field("cardType", 'T', 30);
  }

  /**
   * Temp file of TmpDpd rows, keyed on referenceNo (duplicates kept in insert order).
   */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new TmpDpd());
    tempFile.setNoOfKey(1);
    // Only referenceNo is keyed, so all rows of one reference share a key.
    tempFile.setKey(0, new String[] { "referenceNo" });
    return tempFile;
  }

  /**
   * Fills the row from the given records: each field takes the value of the same-named field of
   * the first record that has it (records given later override earlier ones); null records are
   * skipped.  The p1 argument is not stored in this layout.
   */
  public void setValue(Record p0, String p1)
  {
    // Blanking first means fields that p0 lacks, or every field when p0 is null, end up empty.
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
