/*
 * Describes one row of the print data as 32 text fields. defineLayout declares each one by name,
 * the type code 'T' and a length, through the field method inherited from RRecord.
 */
package layout.underwrite.policy;

import utility.cfile.RRecord;

/** Row of the policy print data (DtPrintord), sent to the client as toStrings() in this field order. */
public class DtPrintord extends RRecord
{
  public void defineLayout()
  {
    field("policyNo", 'T', 8);
    field("insuredName", 'T', 90);
    field("insureAge", 'T', 2);
    field("sex", 'T', 1);
    field("occupationType", 'T', 1);
    field("planCode", 'T', 4);
    field("planName", 'T', 100);
    field("insureYear", 'T', 2);
    field("payYear", 'T', 2);
    field("effectiveDate", 'T', 8);
    field("interestRate", 'T', 5);
    field("mode", 'T', 1);
    // lifeSum and lifePremium have the lengths 10 and 9, the same as sum and premium in
    // DtPrintind.
    field("lifeSum", 'T', 10);
    field("lifePremium", 'T', 9);
    field("policyDate", 'T', 8);
    field("branch", 'T', 3);
    field("saleName", 'T', 200);
    field("licenseNo", 'T', 30);
    field("agent", 'T', 10);
    field("totalPrem", 'T', 9);
    field("dueDate", 'T', 8);
    field("tempPolicyNo", 'T', 8);
    field("attachment", 'T', 30);
    field("hivFlag", 'T', 1);
    field("medical", 'T', 1);
    field("idNo", 'T', 13);
    field("tempRpNo", 'T', 12);
    field("class", 'T', 1);
    // spouseAge and childAge are both 20 long, and the 32 lengths add up to 634.
    field("spouseAge", 'T', 20);
    field("childAge", 'T', 20);
    field("applicationNo", 'T', 9);
    field("payDate", 'T', 8);
  }
}
