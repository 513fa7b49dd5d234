package utility.underwrite.tempfile;

import manit.Record;
import utility.cfile.RRecord;
import utility.cfile.TempFile;

/**
 * Temp-file row layout of TmpPayer (fields as the callers get and set them; lengths from the same
 * fields of other layouts, else 30 for text).
 */
public class TmpPayer extends RRecord
{
  /**
   * Every field is filled by name match from up to four sources. A rename here drops that field
   * from all of them.
   */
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
    field("preName", 'T', 20);
    field("firstName", 'T', 30);
    field("lastName", 'T', 30);
    field("type", 'T', 1);
    field("phoneNo", 'T', 30);
    field("extension", 'T', 30);
    field("sequence", 'T', 1);
    field("relationshipCode", 'T', 30);
    field("percentShare", 'T', 30);
    field("birthDate", 'T', 8);
    field("riderType", 'T', 4);
    field("sum", 'N', 6);
    field("premium", 'N', 9);
    field("organizationName", 'T', 30);
    field("reserve", 'T', 2);
    field("address", 'T', 128);
    field("tumbon", 'T', 5);
    field("zipCode", 'T', 5);
  }

  /**
   * Temp file of TmpPayer rows, keyed on referenceNo (duplicates kept in insert order).
   */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new TmpPayer());
    tempFile.setNoOfKey(1);
    tempFile.setKey(0, new String[] { "referenceNo" });
    return tempFile;
  }

  /**
   * Fills the row from the given records: each field takes the value of the same-named field of
   * the first record that has it (records given later override earlier ones); null records are
   * skipped. type is the payer's payerType (P person, O organization).
   */
  public void setValue(Record p0, Record p1, Record p2, Record p3)
  {
    // After the blank, p0 to p3 are copied in order, later ones overwriting shared fields. Then
    // type is set from p0's payerType, replacing any copied type. That last step reads p0
    // directly, so p0 must be non-null even though moveFrom skips nulls.
    initRecord();
    moveFrom(p0);
    moveFrom(p1);
    moveFrom(p2);
    moveFrom(p3);
    set("type", p0.get("payerType"));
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
