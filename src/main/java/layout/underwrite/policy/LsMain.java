/*
 * Describes the main row of the print data as 35 text fields. defineLayout declares each one by
 * name, the type code 'T' and a length, through the field method inherited from RRecord, and the
 * lengths add up to 545.
 */
package layout.underwrite.policy;

import utility.cfile.RRecord;

/** Row of the policy print data (LsMain), sent to the client as toStrings() in this field order. */
public class LsMain extends RRecord
{
  public void defineLayout()
  {
    field("policyNo", 'T', 8);
    field("tempPolicyNo", 'T', 8);
    field("applicationNo", 'T', 9);
    field("tempRpNo", 'T', 12);
    field("rpNo", 'T', 12);
    field("branch", 'T', 3);
    field("insuredName", 'T', 90);
    field("planCode", 'T', 4);
    field("planPA", 'T', 1);
    field("idNo", 'T', 13);
    field("mode", 'T', 1);
    field("hivFlag", 'T', 1);
    field("medical", 'T', 1);
    field("occupationType", 'T', 1);
    field("class", 'T', 1);
    field("payDate", 'T', 8);
    field("policyDate", 'T', 8);
    field("effectiveDate", 'T', 8);
    field("matureDate", 'T', 8);
    field("dueDate", 'T', 8);
    field("agent", 'T', 10);
    field("firstPay", 'T', 3);
    field("license", 'T', 20);
    field("saleName", 'T', 200);
    field("age", 'T', 2);
    field("insYear", 'T', 2);
    field("spouse", 'T', 20);
    // child is only 2 long, while spouse above is 20.
    field("child", 'T', 2);
    // EMRate is the one field that LsMain2 lacks; otherwise both declare the same fields in the
    // same order with the same lengths.
    field("EMRate", 'T', 3);
    field("totalPaid", 'T', 9);
    field("addPremium", 'T', 9);
    field("dedPremium", 'T', 9);
    field("occupationCode", 'T', 20);
    field("sex", 'T', 1);
    field("noFreeLook", 'T', 30);
  }
}
