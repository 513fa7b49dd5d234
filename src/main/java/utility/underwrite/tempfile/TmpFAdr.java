package utility.underwrite.tempfile;

import manit.Record;
import utility.cfile.RRecord;
import utility.cfile.TempFile;

/**
 * Temp-file row layout of TmpFAdr (fields as the callers get and set them; lengths from the same
 * fields of other layouts, else 30 for text).
 */
public class TmpFAdr extends RRecord
{
  public void defineLayout()
  {
    field("address", 'T', 128);
    field("zipCode", 'T', 5);
    field("tumbon", 'T', 5);
    // countryCode holds 3 characters here, against 20 in TmpAdr, even though the two layouts share
    // their field names.
    field("countryCode", 'T', 3);
  }

  /**
   * Temp file of TmpFAdr rows, keyed on address (duplicates kept in insert order).
   */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new TmpFAdr());
    tempFile.setNoOfKey(1);
    // Only address is keyed, so rows with the same address share a key.
    tempFile.setKey(0, new String[] { "address" });
    return tempFile;
  }

  /**
   * Fills the row from the given records: each field takes the value of the same-named field of
   * the first record that has it (records given later override earlier ones); null records are
   * skipped.
   */
  public void setValue(Record p0)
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
