package utility.underwrite.tempfile;

import manit.Record;
import utility.cfile.RRecord;
import utility.cfile.TempFile;

/**
 * Temp-file row layout of TmpRider (fields as the callers get and set them; lengths from the same
 * fields of other layouts, else 30 for text).
 */
public class TmpRider extends RRecord
{
  public void defineLayout()
  {
    field("status", 'T', 1);
    field("riderType", 'T', 4);
    field("sum", 'N', 10);
    field("premium", 'N', 9);
    field("EmRate", 'T', 30);
    field("extraPremium", 'T', 30);
    field("EpFromEm", 'T', 20);
    field("EpUnderwrt", 'T', 20);
    field("referenceNo", 'T', 9);
    field("answer", 'T', 30);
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
    field("year", 'N', 2);
  }

  /**
   * Temp file of TmpRider rows, keyed on riderType (duplicates kept in insert order), as
   * OrdCheck finds each rider with trid.equal(riderType).
   */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new TmpRider());
    tempFile.setNoOfKey(1);
    // Several rows may share a riderType. They stay in insert order under the key.
    tempFile.setKey(0, new String[] { "riderType" });
    return tempFile;
  }

  /**
   * Fills the row from the given records: each field takes the value of the same-named field of
   * the first record that has it (records given later override earlier ones); null records are
   * skipped.
   */
  public void setRider(Record p0, Record p1)
  {
    // The row is blanked first, so any field neither record has ends up as spaces or zeros.
    initRecord();
    moveFrom(p0);
    moveFrom(p1);
  }

  /**
   * The life row of an application or policy p0 (riderType RiderType.LIFE, sum its lifeSum,
   * premium its lifePremium, as LoadApplication prints the life row's premium), then the
   * same-named fields of p1 (its extra or premium row) over them; null records are skipped.
   */
  public void setLife(Record p0, Record p1)
  {
    initRecord();
    moveFrom(p0);
    set("riderType", insure.RiderType.LIFE);
    // lifeSum and lifePremium override any sum or premium field that p0 itself carried.
    if (p0 != null && p0.layout().hasField("lifeSum"))
      set("sum", p0.get("lifeSum"));
    if (p0 != null && p0.layout().hasField("lifePremium"))
      set("premium", p0.get("lifePremium"));
    moveFrom(p1);
  }

  /** As setLife(p0, p1); the option argument is not stored in this layout. */
  public void setLife(Record p0, Record p1, String option)
  {
    setLife(p0, p1);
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
