/*
 * Describes one row of the print data as 23 text fields. defineLayout declares each one by name,
 * the type code 'T' and a length, through the field method inherited from RRecord.
 */
package layout.underwrite.policy;

import utility.cfile.RRecord;

/** Row of the policy print data (DtPrintPA), sent to the client as toStrings() in this field order. */
public class DtPrintPA extends RRecord
{
  public void defineLayout()
  {
    field("policyNo", 'T', 8);
    field("insuredName", 'T', 90);
    field("idNo", 'T', 13);
    field("occupationType", 'T', 1);
    field("occupation", 'T', 20);
    field("insureAge", 'T', 2);
    field("effectiveDate", 'T', 8);
    field("policyDate", 'T', 8);
    field("payDate", 'T', 8);
    field("dueDate", 'T', 8);
    field("licenseNo", 'T', 30);
    // saleName is the widest field at 200, and the lengths of all 23 fields add up to 626.
    field("saleName", 'T', 200);
    field("agent", 'T', 10);
    field("branch", 'T', 3);
    field("totalPrem", 'T', 9);
    field("planCode", 'T', 4);
    field("planName", 'T', 100);
    field("applicationNo", 'T', 9);
    field("yymm", 'T', 4);
    field("package", 'T', 30);
    field("medical", 'T', 1);
    field("attachment", 'T', 30);
    field("cashier", 'T', 30);
  }
}
