/*
 * Describes one row of the print data as 27 text fields. defineLayout declares each one by name,
 * the type code 'T' and a length, through the field method inherited from RRecord.
 */
package layout.underwrite.policy;

import utility.cfile.RRecord;

/** Row of the policy print data (DtPrintind), sent to the client as toStrings() in this field order. */
public class DtPrintind extends RRecord
{
  public void defineLayout()
  {
    field("policyNo", 'T', 8);
    field("insuredName", 'T', 90);
    field("effectiveDate", 'T', 8);
    field("firstPay", 'T', 3);
    field("insureAge", 'T', 2);
    field("planCode", 'T', 4);
    field("planName", 'T', 100);
    field("matureDate", 'T', 8);
    field("insureYear", 'T', 2);
    field("payYear", 'T', 2);
    // interestRate, sum and premium use the 'T' code, like every other field here.
    field("interestRate", 'T', 5);
    field("sum", 'T', 10);
    field("premium", 'T', 9);
    field("payDate", 'T', 8);
    field("policyDate", 'T', 8);
    field("idNo", 'T', 13);
    field("agent", 'T', 10);
    field("applicationNo", 'T', 9);
    field("branch", 'T', 3);
    field("occupationType", 'T', 1);
    field("medical", 'T', 1);
    field("hivFlag", 'T', 1);
    // saleName takes 200 of the 574 that the 27 lengths add up to.
    field("saleName", 'T', 200);
    field("licenseNo", 'T', 30);
    field("sex", 'T', 1);
    field("attachment", 'T', 30);
    field("tempPolicyNo", 'T', 8);
  }
}
