package utility.underwrite.worksheet;

import java.util.Vector;
import manit.Record;
import utility.cfile.RRecord;

/**
 * One of the person's other policies on the worksheet (policy history), brought to one layout
 * from a master policy (setFromMaster), an underwriting application (setFromApp) or a credit-life
 * application (setFromCLApp). type is the person's role ('I' insured), source the kind of entry
 * ('M' master, 'A' application, 'C' credit-life application), referenceNo the policy number the
 * claim search goes by (8 characters for a policy), riders the number of riders.
 */
public class Hpolicy extends RRecord
{
  /**
   * sum and premium are text here, not numbers, which is why copy trims what it stores.
   */
  public void defineLayout()
  {
    field("type", 'T', 1);
    field("source", 'T', 1);
    field("policyType", 'T', 1);
    field("keyNoSub", 'T', 20);
    field("referenceNo", 'T', 8);
    field("applicationNo", 'T', 12);
    field("policyNo", 'T', 12);
    field("planCode", 'T', 4);
    field("sum", 'T', 12);
    field("premium", 'T', 12);
    field("mode", 'T', 1);
    field("effectiveDate", 'T', 8);
    field("status", 'T', 1);
    field("riders", 'N', 3);
  }

  /**
   * Neither mode nor riders is set here, so riders stays at the zero that initRecord gives.
   */
  public void setFromCLApp(char type, String keyNoSub, Record clApp)
  {
    initRecord();
    set("type", String.valueOf(type));
    set("source", "C");
    set("keyNoSub", keyNoSub);
    // The application number arrives as appNo in a credit-life record.
    copy(clApp, "appNo", "applicationNo");
    copy(clApp, "policyNo", "policyNo");
    copy(clApp, "planCode", "planCode");
    copy(clApp, "sum", "sum");
    copy(clApp, "premium", "premium");
    copy(clApp, "effectiveDate", "effectiveDate");
    copy(clApp, "status", "status");
    set("referenceNo", get("policyNo"));
  }

  public void setFromApp(char type, String keyNoSub, Record app, Record hkbn, Vector riders)
  {
    initRecord();
    set("type", String.valueOf(type));
    set("source", "A");
    set("keyNoSub", keyNoSub);
    copy(app, "applicationNo", "applicationNo");
    copy(app, "policyNo", "policyNo");
    copy(app, "planCode", "planCode");
    copy(app, "sum", "sum");
    // lifeSum is copied after sum, so it wins when app has both fields.
    copy(app, "lifeSum", "sum");
    copy(app, "premium", "premium");
    copy(app, "mode", "mode");
    copy(app, "effectiveDate", "effectiveDate");
    copy(app, "status", "status");
    set("referenceNo", get("policyNo"));
    set("riders", String.valueOf(riders == null ? 0 : riders.size()));
  }

  public void setFromMaster(char type, char polType, Record mst, Record pers, Record bank, Record dcert,
      Record guard, Vector riders)
  {
    initRecord();
    set("type", String.valueOf(type));
    set("source", "M");
    set("policyType", String.valueOf(polType));
    // A mortgage master ('M') is numbered by certificate, so its certNo fills policyNo.
    copy(mst, polType == 'M' ? "certNo" : "policyNo", "policyNo");
    copy(mst, "planCode", "planCode");
    copy(mst, "sum", "sum");
    copy(mst, "lifeSum", "sum");
    copy(mst, "premium", "premium");
    // lifePremium is copied after premium, so it wins when mst has both.
    copy(mst, "lifePremium", "premium");
    copy(mst, "mode", "mode");
    copy(mst, "effectiveDate", "effectiveDate");
    // The master's status comes from policyStatus1.
    copy(mst, "policyStatus1", "status");
    set("referenceNo", get("policyNo"));
    set("riders", String.valueOf(riders == null ? 0 : riders.size()));
  }

  /** Copies a field of the source record when its layout has it. */
  private void copy(Record from, String field, String to)
  {
    // A null record, a null layout or a missing field leaves the target field as it was.
    if (from != null && from.layout() != null && from.layout().hasField(field))
      set(to, from.get(field).trim());
  }
}
