package utility.underwrite.tempfile;

import insure.RiderType;
import java.util.Vector;
import manit.M;
import manit.Record;
import utility.cfile.RRecord;
import utility.cfile.TempFile;

/**
 * Temp-file row layout of TmpHpol (fields as the callers get and set them; lengths from the same
 * fields of other layouts, else 30 for text).
 */
public class TmpHpol extends RRecord
{
  public void defineLayout()
  {
    field("infoType", 'T', 1);
    field("type", 'T', 1);
    field("referenceNo", 'T', 9);
    field("status", 'T', 1);
    field("prmLife", 'N', 9);
    field("prmRider", 'T', 30);
    field("sumLife", 'N', 9);
    field("planCode", 'T', 4);
    field("eff", 'T', 30);
    field("mode", 'T', 1);
    field("sequence", 'T', 2);
    field("select", 'T', 1);
    field("key", 'T', 35);
    field("class", 'T', 1);
    field("maturePol", 'T', 30);
    field("sumRsp", 'T', 30);
    field("prmRsp", 'T', 30);
    field("sumTPD", 'T', 30);
    field("sumAME", 'T', 30);
    field("sumTD", 'T', 30);
    field("sumTr", 'T', 30);
    field("medical", 'T', 1);
    field("sumADD", 'T', 30);
    field("confuse", 'T', 1);
    field("age", 'N', 2);
    field("privilegeCode", 'T', 30);
    field("sumSr", 'N', 9);
    field("sumKb", 'N', 9);
    field("sumRp", 'N', 9);
    field("sumAcc", 'N', 9);
    field("sumPA", 'N', 9);
  }

  /**
   * Adds a rider in force (status N or S, as OrdCheck counts riders) to the cover sums of its
   * groups, as BU.getRiderIndex puts riders in Tpol's slots (Tr and Tr3 tr, Acc1-3 acc); PA riders
   * (PARider) to sumPA.
   */
  public void addRider(String riderType, String sum, String status)
  {
    // Only riders with status N or S are counted. Any other status, blank included, leaves every
    // sum as it was.
    if (!status.trim().equals("N") && !status.trim().equals("S"))
      return;
    // There is one slot per cover group, and a null slot means the rider is not in that group. A
    // rider in several groups adds its sum to each of them. Tr and Tr3 riders share sumTr.
    String[] f = { RiderType.isKb(riderType) ? "sumKb" : null, RiderType.isTr(riderType) || RiderType.isTr3(riderType) ? "sumTr" : null,
      RiderType.isRp(riderType) ? "sumRp" : null, RiderType.isAnyAcc(riderType) ? "sumAcc" : null, RiderType.isPARider(riderType) ? "sumPA" : null };
    // Each sum adds onto the field's current value rather than replacing it. Riders of the same
    // group therefore accumulate.
    for (int i = 0; i < f.length; i++)
      if (f[i] != null)
        set(f[i], M.addnum(get(f[i]), sum.trim()));
  }

  private void addRiders(Vector riders)
  {
    // A null riders vector adds nothing.
    for (int i = 0; riders != null && i < riders.size(); i++)
    {
      Record r = (Record) riders.elementAt(i);
      addRider(r.get("riderType"), r.get("riderSum"), r.get("riderStatus"));
    }
  }

  // fields the sources name otherwise, {field, source field}, as ReadYesFile.addHistoryPolicy
  // fills the row; each fill takes them from its first record after the same-named fields: a
  // policy (masters), an application (appln, dmapplication), a CL certificate or application
  // (cert, app of mortgage, whose policyNo is the plan)
  static final String[] MAST = { "referenceNo", "policyNo", "status", "policyStatus1", "sumLife", "sum",
    "sumLife", "rppSum", "prmLife", "lifePremium", "prmLife", "regularPremium", "prmLife", "rppPremium",
    "eff", "effectiveDate", "age", "insuredAge" };
  /**
   * age appears twice here. Pairs apply in order, so when a record has both insuredAge and
   * insureAge, insureAge wins.
   */
  static final String[] APP = { "referenceNo", "applicationNo", "sumLife", "lifeSum", "prmLife", "lifePremium",
    "prmRider", "riderPremium", "eff", "effectiveDate", "age", "insuredAge", "age", "insureAge" };
  /**
   * planCode takes the policyNo of the CL record, and age copies from a field of the same name.
   */
  static final String[] CL = { "referenceNo", "certNo", "planCode", "policyNo", "status", "statCer",
    "sumLife", "lifeSum", "prmLife", "lifePremium", "eff", "effectiveDate", "age", "age" };

  /**
   * Temp file of TmpHpol rows, keyed on referenceNo (duplicates kept in insert order).
   */
  public static TempFile tempfile()
  {
    // Duplicate referenceNo rows are allowed under the single key.
    TempFile tempFile = new TempFile(new TmpHpol());
    tempFile.setNoOfKey(1);
    tempFile.setKey(0, new String[] { "referenceNo" });
    return tempFile;
  }

  /**
   * Fills the row from the given records: each field takes the value of the same-named field of
   * the first record that has it (records given later override earlier ones); null records are
   * skipped; the riders add to the cover sums (addRider).
   */
  public void fromIndmast(Record imst, Record fps, Vector riders)
  {
    // The row is not blanked first. Call init() before a fresh fill, or fields no record names
    // keep earlier values, and rider sums add onto old totals.
    moveFrom(imst);
    moveFrom(fps);
    // The renamed fields are copied last, so they override same-named fields from fps. For
    // example, referenceNo from imst's policyNo beats any referenceNo in fps.
    moveFrom(imst, MAST);
    // Riders are added after the copies, so they add onto any sumKb/sumTr/... the records already
    // carried.
    addRiders(riders);
  }

  /**
   * Fills the row from the given records: each field takes the value of the same-named field of
   * the first record that has it (records given later override earlier ones); null records are
   * skipped.
   */
  public void fromWhlmast(Record wmst, Record fps)
  {
    moveFrom(wmst);
    moveFrom(fps);
    moveFrom(wmst, MAST);
  }

  /**
   * Fills the row from the given records: each field takes the value of the same-named field of
   * the first record that has it (records given later override earlier ones); null records are
   * skipped.  The riders argument is not stored in this layout.
   */
  public void fromULmast(Record umst, Record fps, Vector riders)
  {
    moveFrom(umst);
    moveFrom(fps);
    moveFrom(umst, MAST);
  }

  /**
   * Fills the row from the given records: each field takes the value of the same-named field of
   * the first record that has it (records given later override earlier ones); null records are
   * skipped.  The riders argument is not stored in this layout.
   */
  public void fromUnitLink(Record umst, Record fps, Record grd, Vector riders)
  {
    moveFrom(umst);
    moveFrom(fps);
    moveFrom(grd);
    moveFrom(umst, MAST);
  }

  /**
   * Fills the row from the given records: each field takes the value of the same-named field of
   * the first record that has it (records given later override earlier ones); null records are
   * skipped; the riders add to the cover sums (addRider).
   */
  public void fromOrdmast(Record omst, Record fps, Record grd, Vector riders)
  {
    moveFrom(omst);
    moveFrom(fps);
    moveFrom(grd);
    moveFrom(omst, MAST);
    addRiders(riders);
  }

  /**
   * Fills the row from the given records: each field takes the value of the same-named field of
   * the first record that has it (records given later override earlier ones); null records are
   * skipped.  The riders argument is not stored in this layout.
   */
  public void fromAppCL(Record record, Vector riders)
  {
    moveFrom(record);
    moveFrom(record, CL);
  }

  /**
   * Fills the row from the given records: each field takes the value of the same-named field of
   * the first record that has it (records given later override earlier ones); null records are
   * skipped.  The riders argument is not stored in this layout.
   */
  public void fromApp(Record app, Record hkbn, Vector riders)
  {
    moveFrom(app);
    moveFrom(hkbn);
    moveFrom(app, APP);
  }

  /**
   * Fills the row from the given records: each field takes the value of the same-named field of
   * the first record that has it (records given later override earlier ones); null records are
   * skipped.  The rperson, riders arguments are not stored in this layout.
   */
  public void fromCertCL(Record record, Record detcert, Record rperson, Vector riders)
  {
    moveFrom(record);
    moveFrom(detcert);
    moveFrom(record, CL);
  }

  /**
   * Fills the row from the given records: each field takes the value of the same-named field of
   * the first record that has it (records given later override earlier ones); null records are
   * skipped.  The riders argument is not stored in this layout.
   */
  public void fromDMApp(Record dmapplication, Vector riders)
  {
    moveFrom(dmapplication);
    moveFrom(dmapplication, APP);
  }

  /** Blanks the row (text spaces, numbers zeros). */
  public void init()
  {
    initRecord();
  }

  private void moveFrom(Record r, String[] names)
  {
    // names holds {target, source} pairs, hence the step of 2. A source field the record's layout
    // lacks leaves its target untouched. Where several pairs share a target, the last one present
    // wins.
    for (int i = 0; r != null && i < names.length; i += 2)
      if (r.layout().hasField(names[i + 1]))
        set(names[i], r.get(names[i + 1]));
  }

  private void moveFrom(Record r)
  {
    if (r == null)
      return;
    // Only fields named in both layouts are copied. Every other field of this row keeps its value.
    String[] f = layout().fieldName();
    for (int i = 0; i < f.length; i++)
    {
      if (r.layout().hasField(f[i]))
        set(f[i], r.get(f[i]));
    }
  }
}
